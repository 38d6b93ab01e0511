package independenceday.photovideolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.fragment.MenuScreen;
import independenceday.photovideolock.login.Get_Email_Id;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.login.SavePasswordand_emailid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The first run takes a PIN twice and an email, then opens the home tiles. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void pinTwiceThenEmailOpensHome() {
        SetUpApp.device();
        MediaStoreStandIn.install();

        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        EditText pin = login.findViewById(R.id.enterpass);
        EditText again = login.findViewById(R.id.reenterpass);
        pin.setText("123");
        again.setText("123");
        login.findViewById(R.id.savebutton).performClick();
        assertEquals(login.getString(R.string.Please_enter_atleast_4_digit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        pin.setText("4826");
        again.setText("4826");
        login.findViewById(R.id.savebutton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Get_Email_Id.class.getName(), next.getComponent().getClassName());

        Get_Email_Id mail = Robolectric.buildActivity(Get_Email_Id.class, next).setup().get();
        ((EditText) mail.findViewById(R.id.currentgmailid)).setText(SetUpApp.EMAIL);
        mail.findViewById(R.id.svebuttonadd).performClick();
        Intent home = shadowOf(mail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("4826", SavePasswordand_emailid.getPassword(mail));
        assertEquals(SetUpApp.EMAIL, SavePasswordand_emailid.get_EmailID(mail));
        assertTrue(new SavePasswordand_emailid(mail).get_Firsttime());

        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertTrue(MenuScreen.menuScreen.isResumed());
        assertNotNull(homeActivity.findViewById(R.id.c1));
        assertNotNull(homeActivity.findViewById(R.id.c8));
        assertTrue(HomeActivity.width > 0);
    }
}
