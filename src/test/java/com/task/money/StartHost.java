package com.task.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/**
 * The host's part of a start under Robolectric, and no more: the stand-in server the app is
 * pointed at, the device's Play Store and Play services (whose advertising-id service answers the
 * app's own lookup), the launcher intent from the manifest, time passing, and reading the screen.
 * The app itself (MoneyApp, Splash, Main) runs as written. Since MoneyApp reads the advertising
 * id in its onCreate, a start is marked {@code @LazyApplication(ON)} and sets the device up before
 * the application is created.
 */
public final class StartHost {

    /** The advertising-id service's binder descriptor, as Play services declares it. */
    private static final String AD_ID_SERVICE = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /**
     * The certificate this device's installed package is signed with: a self-signed one of the
     * host's own (this build isn't signed with the maker's key).
     */
    private static final String INSTALL_CERTIFICATE = "MIIB1DCCAT2gAwIBAgIIfv3+oU9FGRwwDQYJKoZIhvcNAQELBQAwGzEZMBcGA1UEAxMQUm9ib2xlY3RyaWMgaG9zdDAeFw0yNjEyMTYwODQ0MjRaFw0zNjEyMTMwODQ0MjRaMBsxGTAXBgNVBAMTEFJvYm9sZWN0cmljIGhvc3QwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAL/lDFOkAn1oSog9+yzWng3qaPsqT818atoToPxFmT2H9IOs+f/3eYVn9ssi+9TuHhr3HzsJBWZWi2emRNC16/A+aHXmr6TcbGco+ftcBZVHchTd3owt+t5zS0uhEpePKgj85FW5NU+7pREdG6TfU0K1EpAnc6defnMruoui4b9HAgMBAAGjITAfMB0GA1UdDgQWBBSuNnS10f1zddsGr3e017j5yu8rrTANBgkqhkiG9w0BAQsFAAOBgQA3VryLo860+2nrBv+fAvNmIScl9sEW751yBZ5+fSSKdqMhmmLyKqDslfz75Y3hAxXwasRkoO3WZ0e/EBT/XJVWL8jRXzrlRRT3/FlC+FXHdP6RIo2P/QKe52sRuG6ikZBN/utbAIiOxzsfxXRUKWZgS4/kbwHn/bjXsseHYEpnPw==";

    private StartHost() {
    }

    /** Starts the stand-in server (once per class loader) and points api.base.url at it. */
    public static StubServer server() throws Exception {
        return StubServer.shared();
    }

    /**
     * Puts Play Store and Play services on the device, Play services with its advertising-id
     * service bound to the intent apps bind. The id is this device's, made up once per start.
     * Must run before the application exists.
     */
    public static String installPlayServices() throws Exception {
        Context system = ActivityThread.currentActivityThread().getSystemContext();
        for (String name : new String[]{"com.android.vending", "com.google.android.gms"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(system.getPackageManager()).installPackage(info);
        }
        AdvertisingIdService service = new AdvertisingIdService(UUID.randomUUID().toString());
        Intent bind = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        ComponentName component = new ComponentName("com.google.android.gms",
                "com.google.android.gms.ads.identifier.service.AdvertisingIdService");
        // Robolectric keeps this binding table on its instrumentation shadow, without a public
        // setter before an application exists.
        Method bindFor = ShadowInstrumentation.class.getDeclaredMethod("setComponentNameAndServiceForBindServiceForIntent",
                Intent.class, ComponentName.class, IBinder.class);
        bindFor.setAccessible(true);
        bindFor.invoke(Shadow.extract(ShadowInstrumentation.getInstrumentation()), bind, component, service);
        return service.id;
    }

    /**
     * Creates the application the manifest names (its onCreate runs now); its installed package
     * carries the host's signing certificate, as an installed package does.
     */
    public static Application launchProcess() {
        Application app = RuntimeEnvironment.getApplication();
        SigningInfo signingInfo = ReflectionHelpers.callConstructor(SigningInfo.class);
        Shadow.<ShadowSigningInfo>extract(signingInfo)
                .setSignatures(new Signature[]{new Signature(Base64.decode(INSTALL_CERTIFICATE, Base64.DEFAULT))});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signingInfo;
        return app;
    }

    /** Puts a SIM card of the given country (ISO code, e.g. "in") in the device. */
    public static void insertSim(Context context, String countryIso) {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(countryIso);
    }

    /** Starts the manifest's launcher activity the way the launcher does. */
    public static Activity startLauncher(Application app) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * Lets time pass on the main thread (in 100 ms steps, up to the given time) while the app's
     * background threads and the server work, until the condition holds; returns whether it did.
     */
    public static boolean waitFor(Duration most, BooleanSupplier done) throws InterruptedException {
        long steps = most.toMillis() / 100;
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * What the screen shows: the visible texts of the activity's window, then of each dialog
     * that is showing, one per line.
     */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        for (String text : texts(activity.getWindow().getDecorView())) {
            out.append(text).append('\n');
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getWindow() == null) continue;
            out.append("== dialog ").append(owner(activity, dialog)).append('\n');
            for (String text : texts(dialog.getWindow().getDecorView())) {
                out.append(text).append('\n');
            }
        }
        return out.toString();
    }

    /** The dialog fragment (or else the dialog class) a shown dialog belongs to. */
    private static String owner(Activity activity, Dialog dialog) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                String found = owner(fragment, dialog);
                if (found != null) return found;
            }
        }
        return dialog.getClass().getSimpleName();
    }

    private static String owner(Fragment fragment, Dialog dialog) {
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) {
            return fragment.getClass().getSimpleName();
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            String found = owner(child, dialog);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) found.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), found);
        }
    }

    /** Play services' advertising-id service: answers the id and the limit-tracking flag. */
    private static final class AdvertisingIdService extends Binder {
        private final String id;

        AdvertisingIdService(String id) {
            this.id = id;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code == 1 || code == 2) {
                data.enforceInterface(AD_ID_SERVICE);
                reply.writeNoException();
                if (code == 1) reply.writeString(id);
                else reply.writeInt(0);
                return true;
            }
            return false;
        }
    }
}
