/*
 * Checks the avatar on the info page: a tap starts a content picker for a result, and that result
 * goes through image decoding, scaling, upload and the stored user icon. The pick helper plays the
 * picker's part by registering bytes under a content URI with the shadow content resolver and
 * returning RESULT_OK with that URI. The test opens the page through InfoPageTest.menu, feeds a
 * non-image and then a 400 by 300 PNG, and reopens the page to see the scaled bitmap. Native
 * graphics mode lets Bitmap encode and decode real pixels.
 */
package com.evronex.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.evronex.AppRun;
import com.evronex.CET;
import com.evronex.HostTelephony;
import com.evronex.R;
import com.evronex.activity.MainActivity;
import com.evronex.entity.CetUser;

import cn.bmob.v3.BmobUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostTelephony.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoAvatarTest {

    /** Taps the avatar and answers the picker with the bytes behind a content URI. */
    static void pick(MainActivity main, String name, byte[] bytes) {
        main.findViewById(R.id.avatar_layout).performClick();
        // The shadow records the request instead of showing a picker, so the test can answer it.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        assertEquals(21, request.requestCode);
        Uri uri = Uri.parse("content://media/external/images/" + name);
        // The bytes are registered before the result is delivered, so opening the URI's stream
        // finds them.
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // The answer goes back with the same request intent, the way a real picker result returns
        // to the activity.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPickedImageIsScaledUploadedAndBecomesTheAvatar() {
        MainActivity main = AppRun.startMain().get();
        InfoPageTest.menu(main, R.drawable.ic_menu_test);
        ImageView avatar = main.findViewById(R.id.ovalavatar_img);
        assertEquals(R.drawable.user_male, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        // what BitmapFactory cannot read fails at once, and the user keeps no icon
        pick(main, "1", "not an image".getBytes());
        assertEquals("更新头像失败.", ShadowToast.getTextOfLatestToast());
        // After the failed decode the current user still has no icon.
        assertEquals(null, CET.getCurrentUser().getIcon());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        pick(main, "2", png.toByteArray());
        // The upload finishes asynchronously, so the test waits for the success toast.
        AppRun.waitFor(() -> "更新头像成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(CET.getUserIconUrl(), BmobUser.getCurrentUser(CetUser.class).getIcon().getFileUrl());

        // shown the next time the page opens, fitted into 200 by 200
        InfoPageTest.menu(main, R.drawable.ic_menu_home);
        InfoPageTest.menu(main, R.drawable.ic_menu_test);
        Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.ovalavatar_img)).getDrawable()).getBitmap();
        // 400 by 300 scaled to fit within 200 by 200 keeps its aspect ratio: the factor is 0.5,
        // giving 200 by 150.
        assertEquals(200, shown.getWidth());
        assertEquals(150, shown.getHeight());
    }
}
