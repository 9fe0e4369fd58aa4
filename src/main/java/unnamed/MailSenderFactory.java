/*
 * Sends mail to recipients with a subject, body text and attachment paths.
 */
package unnamed;

public interface MailSenderFactory {
    public void sendMail(Object caller, NavigationEngine app, String[] recipients, String subject, String text, String[] attachments);
}
