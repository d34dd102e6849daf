package com.peldanex.property;

/**
 * A specialization of {@link Property} for int properties. Subclasses implement
 * {@link #setIntValue(Object, int)}, which receives the unboxed value.
 *
 * @param <T> The class on which the property is declared.
 *
 * @see Property
 */
public abstract class IntProperty<T> extends Property<T, Integer> {
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    public abstract void setIntValue(T object, int value);

    @Override
    final public void setValue(T receiver, Integer value) {
        // Unboxing here means a null value throws NullPointerException before setIntValue runs.
        setIntValue(receiver, value);
    }
}
