/*
 * Tests MyCrop, the screen that takes a picture from the camera or the gallery and reads its text.
 * The camera extra picks which intent is started. The reply is handed back through receiveResult.
 * Readable text opens TranslatePage with which set to 3 and the text attached. Unreadable input, a
 * missing picture or a cancel shows a message or nothing, and always finishes the screen. Two
 * shadows stand in for the vision classes in the one test that needs recognised text.
 */
package chat.translatchat.hinditoenglish.appdatas.cam_gall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import chat.translatchat.hinditoenglish.R;

/**
 * play-services-vision's TextRecognizer is not operational under Robolectric; the test that reads
 * text puts a recognizer in its place that reads "bonjour" in any picture, as the device's would.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCropTest {

    @Implements(TextRecognizer.class)
    public static class ReadingRecognizer {
        @Implementation
        protected boolean isOperational() {
            return true;
        }

        @Implementation
        protected SparseArray<TextBlock> detect(Frame frame) {
            SparseArray<TextBlock> blocks = new SparseArray<>();
            // The block is built through its constructor that takes a SparseArray. Its text comes
            // from ReadBlock.getValue, not from that array.
            blocks.put(0, ReflectionHelpers.callConstructor(TextBlock.class,
                    ClassParameter.from(SparseArray.class, new SparseArray<>())));
            return blocks;
        }
    }

    @Implements(TextBlock.class)
    public static class ReadBlock {
        @Implementation
        protected String getValue() {
            return "bonjour";
        }
    }

    /**
     * instrumentedPackages is needed so Robolectric can apply shadows to the play-services text
     * classes.
     */
    @Test
    @Config(instrumentedPackages = "com.google.android.gms.vision.text",
            shadows = {ReadingRecognizer.class, ReadBlock.class})
    public void textReadInThePictureOpensTranslatePageWithIt() {
        MyCrop crop = open(true);
        // The camera request is answered with a bitmap in the data extra, in the form a capture
        // reply uses.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
        Intent page = shadowOf(crop).getNextStartedActivity();
        assertEquals(TranslatePage.class.getName(), page.getComponent().getClassName());
        // which is 3, the same value TranslatePageTest's open helper sends.
        assertEquals(3, page.getIntExtra("which", 0));
        assertEquals("bonjour", page.getStringExtra("text"));
    }

    private static MyCrop open(boolean camera) {
        // The camera extra is read at startup, and setup() runs onCreate, so the request is
        // already started when this returns.
        return Robolectric.buildActivity(MyCrop.class, new Intent().putExtra("camera", camera)).setup().get();
    }

    /** Hands the screen's request its reply; the message shown, or null when none. */
    private static String reply(MyCrop crop, int resultCode, Intent data) {
        // Resetting first means a null result shows that no toast appeared during this reply.
        ShadowToast.reset();
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), resultCode, data);
        // Every branch here must finish the screen without starting anything further.
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void asksTheCameraOrTheGalleryByItsExtra() {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(open(true)).getNextStartedActivity().getAction());
        Intent gallery = shadowOf(open(false)).getNextStartedActivity();
        // Action and MIME type are joined so one assertion checks both.
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", gallery.getAction() + " " + gallery.getType());
    }

    @Test
    public void thePictureGoesToTheRecognizerAndWhatCannotBeReadSaysSo() {
        MyCrop crop = open(true);
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // Without the shadows the recognizer is not operational, and the camera_not_operational
        // message is shown.
        assertEquals(crop.getString(R.string.camera_not_operational),
                reply(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo)));
        crop = open(false);
        assertEquals(crop.getString(R.string.camera_no_text), reply(crop, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/nowhere/picture.png")))));
        // A cancelled reply shows no toast but still finishes the screen.
        assertNull(reply(open(true), Activity.RESULT_CANCELED, null));
    }
}
