package unnamed;

import java.io.Serializable;

/**
 * An object that Serializer can store as a setting and restore.
 */
public interface Persistable extends Serializable {
}
