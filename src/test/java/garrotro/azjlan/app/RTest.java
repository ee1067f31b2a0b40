/*
 * Checks by reflection that every public field of R's nested classes is an id with 0x7f in its top
 * byte, that no id repeats, and that each nested class uses one type byte not shared with another
 * class.
 */
package garrotro.azjlan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        Class<?>[] types = R.class.getClasses();
        // Exactly eight nested classes are expected, so adding or removing one fails here.
        assertEquals(8, types.length);
        Set<Integer> seen = new HashSet<>();
        Map<Integer, String> typeOfByte = new HashMap<>();
        for (Class<?> type : types) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The type byte is bits 16 to 23; for example, id 0x7f020003 gives 0x02.
                typeBytes.add((id >> 16) & 0xff);
                assertTrue(name + " repeats an id", seen.add(id));
            }
            assertEquals(type.getSimpleName() + " spans type bytes " + typeBytes, 1, typeBytes.size());
            // put returns the class already mapped to that byte, so a non-null result means two
            // classes share it.
            assertNull(type.getSimpleName() + " shares its type byte",
                    typeOfByte.put(typeBytes.iterator().next(), type.getSimpleName()));
        }
    }
}
