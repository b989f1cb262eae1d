// Stand-in for the maker's utility library: sharing a message as text, to WhatsApp, or as an image.
package zennotec.utilitylib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareHelper {
    static final String WHATSAPP = "com.whatsapp";

    private static Intent textIntent(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    public static void shareText(Context context, String subject, String title, String text) {
        context.startActivity(Intent.createChooser(textIntent(subject, text), title));
    }

    public static void shareViaWhatsApp(Context context, String subject, String title, String text) {
        try {
            context.getPackageManager().getPackageInfo(WHATSAPP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = textIntent(subject, text);
        intent.setPackage(WHATSAPP);
        context.startActivity(intent);
    }

    /** Draws the message page tagged with this pager index to a PNG file and shares it. */
    public static void shareAsImage(Activity activity, int index) {
        View page = activity.getWindow().getDecorView().findViewWithTag(index);
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        File file = new File(activity.getExternalCacheDir(), "message" + index + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, "The image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share image"));
    }
}
