package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a Persistable into text for the settings, and back.
 */
public class Serializer {
    /** The object as text; an object that can't be stored throws IllegalArgumentException. */
    public static String serialize(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // Hex doubles the length: 10 bytes of serialized data make 20 characters.
            return TextUtil.toHex(bytes.toByteArray());
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Object deserialize(String text) throws Exception {
        // Throws on bad hex, a broken stream or a class that can't be found.
        return new ObjectInputStream(new ByteArrayInputStream(TextUtil.hexToBytes(text))).readObject();
    }
}
