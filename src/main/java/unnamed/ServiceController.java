package unnamed;

/**
 * Declares clearing, sending a message with a code, and adding result handlers.
 */
public interface ServiceController {
	void clear();
	void sendMessage(String message, int code);
	void addCallback(ResultHandler handler);
}
