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

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import chat.translatchat.hinditoenglish.R;

/**
 * play-services-vision's TextRecognizer is not operational under Robolectric and MyCrop has no seam
 * to hand it text, so the "text read" path (TranslatePage with which=3) is not reached here.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCropTest {

    private static MyCrop open(boolean camera) {
        return Robolectric.buildActivity(MyCrop.class, new Intent().putExtra("camera", camera)).setup().get();
    }

    /** Hands the screen's request its reply; the message shown, or null when none. */
    private static String reply(MyCrop crop, int resultCode, Intent data) {
        ShadowToast.reset();
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), resultCode, data);
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void asksTheCameraOrTheGalleryByItsExtra() {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(open(true)).getNextStartedActivity().getAction());
        Intent gallery = shadowOf(open(false)).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", gallery.getAction() + " " + gallery.getType());
    }

    @Test
    public void thePictureGoesToTheRecognizerAndWhatCannotBeReadSaysSo() {
        MyCrop crop = open(true);
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        assertEquals(crop.getString(R.string.camera_not_operational),
                reply(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo)));
        crop = open(false);
        assertEquals(crop.getString(R.string.camera_no_text), reply(crop, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/nowhere/picture.png")))));
        assertNull(reply(open(true), Activity.RESULT_CANCELED, null));
    }
}
