/*
 * Acts as a short-lived bridge. onCreate launches the camera or a gallery picker, and
 * onActivityResult turns the returned image into a Bitmap. readText runs on-device text
 * recognition over it, and a non-empty result goes on to TranslatePage. Every reply to the image
 * request, including a cancel, ends with finish().
 */
package chat.translatchat.hinditoenglish.appdatas.cam_gall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import chat.translatchat.hinditoenglish.R;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

/**
 * Takes a photo (extra "camera" true) or picks one from the gallery (false), reads its text and
 * opens TranslatePage with it.
 */
public class MyCrop extends AppCompatActivity {

    private static final int IMAGE_REQUEST_CODE = 21;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.camera_my_crop);
        // Only a fresh start launches the picker. After recreation the saved state is not null and
        // the earlier request's result is still delivered, so launching again would stack a second
        // picker.
        if (b == null) {
            Intent i = getIntent().getBooleanExtra("camera", false)
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(i, IMAGE_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies to other requests get only the default handling and leave the screen open.
        if (requestCode != IMAGE_REQUEST_CODE) {
            return;
        }
        // A cancelled or empty reply skips straight to finish with no message.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bitmap bitmap = null;
            try {
                // The camera returns its picture as the "data" extra; the gallery returns a uri.
                bitmap = data.getData() != null
                        ? BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()))
                        : (Bitmap) data.getParcelableExtra("data");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A bitmap that could not be decoded becomes empty text and so gets the no-text
            // message; null comes only from readText, when recognition is unavailable.
            String text = bitmap == null ? "" : readText(bitmap);
            if (text == null) {
                Toast.makeText(this, R.string.camera_not_operational, Toast.LENGTH_LONG).show();
            } else if (text.length() == 0) {
                Toast.makeText(this, R.string.camera_no_text, Toast.LENGTH_LONG).show();
            } else {
                Intent i = new Intent(this, TranslatePage.class);
                i.putExtra("which", 3);
                i.putExtra("text", text);
                startActivity(i);
            }
        }
        finish();
    }

    /** The recognized blocks, one a line; null when the recognizer is not operational. */
    private String readText(Bitmap bitmap) {
        TextRecognizer recognizer = new TextRecognizer.Builder(this).build();
        String text = null;
        if (recognizer.isOperational()) {
            SparseArray<TextBlock> blocks = recognizer.detect(new Frame.Builder().setBitmap(bitmap).build());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < blocks.size(); i++) {
                // Blocks are joined in SparseArray key order, each followed by a newline, and trim
                // drops the last one; for example blocks Hi and there give Hi, a newline, then
                // there.
                sb.append(blocks.valueAt(i).getValue()).append("\n");
            }
            text = sb.toString().trim();
        }
        // Released on both paths, so no recognizer outlives this call.
        recognizer.release();
        return text;
    }
}
