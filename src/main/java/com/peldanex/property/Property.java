package com.peldanex.property;

/**
 * A Property is an abstraction of a named value that can be read from an object and, if supported,
 * set on it.
 *
 * @param <T> The class on which the Property is declared.
 * @param <V> The type of the property.
 */
public abstract class Property<T, V> {

    private final String name;

    /**
     * The type argument is not kept; only the name is stored.
     */
    public Property(Class<V> type, String name) {
        this.name = name;
    }

    /**
     * Returns the current value of this property on the given object.
     */
    public abstract V getValue(T object);

    public final String getName() {
        return name;
    }

    /**
     * Properties are read-only unless a subclass overrides this method.
     */
    public void setValue(T object, V value) {
        throw new UnsupportedOperationException("Property " + name + " is read-only");
    }
}
