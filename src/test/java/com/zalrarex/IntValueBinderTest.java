/*
 * Checks that an anonymous IntValueBinder subclass, used only through the Property interface,
 * passes each set value to setIntValue as a plain int and reads it back through get. It also
 * checks that the binder keeps the name given to its constructor and that a null value throws.
 */
package com.zalrarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Property;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.IntValueBinder;

public class IntValueBinderTest {

    @Test
    public void eachValueReachesSetIntValueUnboxedAndNullThrowsFirst() {
        final List<Integer> received = new ArrayList<>();
        Property<int[], Integer> property = new IntValueBinder<int[]>("first") {
            @Override
            public void setIntValue(int[] dataObject, int value) {
                dataObject[0] = value;
                received.add(value);
            }

            @Override
            public Integer get(int[] dataObject) {
                return dataObject[0];
            }
        };
        int[] target = new int[1];
        property.set(target, 7);
        assertEquals(7, target[0]);
        assertEquals(Integer.valueOf(7), property.get(target));
        assertEquals("first", property.getName());
        // Unboxing the null value throws before setIntValue runs.
        assertThrows(NullPointerException.class, () -> property.set(target, null));
        // Because of that, received still holds only the 7 from the first set.
        assertEquals(1, received.size());
    }
}
