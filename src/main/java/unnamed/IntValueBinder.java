/*
 * Adapts Property so subclasses receive an unboxed int; set unboxes and forwards, throwing on a
 * null Integer.
 */
package unnamed;

import android.util.Property;

abstract public class IntValueBinder<T> extends Property<T, Integer> {
    public IntValueBinder(String key) {
        super(Integer.class, key);
    }

    public abstract void setIntValue(T dataObject, int value);

    @Override
    final public void set(T dataObject, Integer value) {
        setIntValue(dataObject, value.intValue());
    }
}
