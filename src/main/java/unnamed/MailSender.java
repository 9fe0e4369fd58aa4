package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import javax.microedition.midlet.MIDlet;

/**
 * Sends mail through an Android intent: SEND_MULTIPLE with file attachments passed as content
 * URIs, otherwise SEND. The intent is started only when the current platform object is a MIDlet.
 */
class MailSender implements MailSenderFactory {

    @Override
    public void sendMail(Object caller, NavigationEngine midlet, String[] params, String title, String subject, String attachments[]) {
        boolean useMultiAttachment = attachments != null && attachments.length > 0;
        Intent sendIntent = new Intent(useMultiAttachment ? "android.intent.action.SEND_MULTIPLE" :"android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.EMAIL", params);
        // Here title fills the subject and subject fills the body text.
        sendIntent.putExtra("android.intent.extra.SUBJECT", title);
        sendIntent.putExtra("android.intent.extra.TEXT", subject);
        if (useMultiAttachment) {
            ArrayList arrayList = new ArrayList();
            for (String url : attachments) {
                if (url.startsWith("file:///")) {
                    url = url.substring(7);
                } else if (url.startsWith("file://")) {
                    url = url.substring(6);
                }
                File attachedFile = new File(url);
                // Missing files are skipped; if none exist, the intent still carries an empty
                // stream list.
                if (attachedFile.exists()) {
                    arrayList.add(AttachmentProvider.uriFor(MIDlet.getCurrent(), attachedFile));
                }
            }
            sendIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
            sendIntent.setType("text/plain");
            // Lets the receiving app read the content URIs.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            sendIntent.setType("message/rfc822");
        }
        if (Platform.getCurrent() instanceof MIDlet) {
            ((MIDlet) Platform.getCurrent()).startActivity(sendIntent);
        }
    }
}
