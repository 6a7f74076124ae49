/*
 * Checks through reflection that every id field in R's nested classes has 0x7f as its top byte,
 * that each nested class keeps to a single type byte no other class uses, and that no id repeats.
 */
package com.quavirex.porttycoon;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInTheAppPackageWithOneTypeBytePerClass() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                // Reading with a null receiver only works for static int fields; any other field
                // makes this throw.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue(name + " not in package 0x7f", id >>> 24 == 0x7f);
                // The second byte is taken, so 0x7f030001 yields 0x03.
                int idTypeByte = (id >> 16) & 0xff;
                // The first field of each class sets its type byte, replacing the -1 marker; a
                // class with no fields claims none.
                if (typeByte < 0) {
                    typeByte = idTypeByte;
                    assertTrue(name + " has another type class's byte", typeBytes.add(typeByte));
                }
                assertTrue(name + " leaves its class's type byte", idTypeByte == typeByte);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
