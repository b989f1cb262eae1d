// Stand-in for the maker's utility library: hands a message to the SMS app.
package zennotec.utilitylib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class SmsUtil {
    public static void sendSms(Activity activity, String number, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("subject", subject);
        intent.putExtra("sms_body", body);
        activity.startActivity(intent);
    }
}
