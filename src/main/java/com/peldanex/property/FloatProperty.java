package com.peldanex.property;

/**
 * A specialization of {@link Property} for float properties. Subclasses implement
 * {@link #setFloatValue(Object, float)}, which receives the unboxed value.
 *
 * @param <T> The class on which the property is declared.
 *
 * @see Property
 */
public abstract class FloatProperty<T> extends Property<T, Float> {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract void setFloatValue(T object, float value);

    @Override
    final public void setValue(T receiver, Float value) {
        // Unboxing here means a null value throws NullPointerException before setFloatValue runs.
        setFloatValue(receiver, value);
    }
}
