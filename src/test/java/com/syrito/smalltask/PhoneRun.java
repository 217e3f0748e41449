/*
 * Drives the app step by step as a Robolectric test. For each word of the app property, run()
 * calls act() to perform it, settle() to wait for network replies and images, and report() to
 * bring the screen stack up to date and print it. screens works as a back stack: open() stops the
 * front screen before pushing the new one, and report() pops finished screens and restarts the one
 * below. stored and toasts hold what was printed last, so each report shows only new values.
 */
package com.syrito.smalltask;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.core.PreferenceStore;

import com.onesignal.OneSignal;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: runs the app as a phone would, against the server replacement. The property
 * "app" lists the steps: a screen's name opens it, VIEWID=text types, click=VIEWID taps (in the
 * dialog on top while one shows; an alert's buttons by their text), wait=N lets N seconds pass for
 * the phone and the server, back presses back, account=EMAIL adds a Google account and vpn=on or
 * vpn=off sets the VPN. After each step it prints what the screen shows, any dialog or toast, the
 * next screen started and what was stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneRun extends Phone {

    /**
     * Head is the front screen; each controller has been through setup(), so it was created,
     * started and resumed.
     */
    final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Preferences as of the previous report, compared key by key so that only changed or new
     * values are printed.
     */
    Map<String, ?> stored = new HashMap<>();
    /**
     * Count of toasts already printed, compared with ShadowToast.shownToastCount().
     */
    int toasts;

    @Test
    public void run() throws Exception {
        // The server replacement reads the main looper's virtual uptime, which is what lets a wait
        // step move the server's time too.
        backend.clock = SystemClock::uptimeMillis;
        System.out.println("push client started with app id " + OneSignal.appId + ", sender " + OneSignal.projectNumber);
        // A step is either key="text with spaces" or a run of non-space characters; without the
        // property the only step is Splash. For emailid="a b" click=login the matches are
        // emailid="a b" and click=login.
        Matcher step = Pattern.compile("(\\S+?)=\"([^\"]*)\"|\\S+").matcher(System.getProperty("app", "Splash"));
        while (step.find()) {
            // Quoted steps are rebuilt without quotes, so emailid="a b" reaches act() as emailid=a
            // b.
            String word = step.group(1) != null ? step.group(1) + "=" + step.group(2) : step.group();
            System.out.println("> " + word);
            act(word);
            // Waiting before the report means replies that finish screens or start others are
            // already handled when it prints.
            settle();
            report();
        }
    }

    void act(String word) throws Exception {
        // Split only at the first '=', so typed text may itself contain '='.
        String[] parts = word.split("=", 2);
        if (parts.length == 1 && !word.equals("back")) {
            // A bare word is a class in this test's package: Top_Users opens
            // com.syrito.smalltask.Top_Users, and an unknown name throws ClassNotFoundException
            // and ends the run.
            Intent intent = new Intent(app, Class.forName(getClass().getPackage().getName() + "." + word));
            open(intent);
        } else if (parts[0].equals("wait")) {
            // idleFor advances the virtual clock and runs whatever falls due, such as
            // TimedScreen's countdown ticks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(parts[1])));
        } else if (parts[0].equals("account")) {
            // The account type matches what Google_Sigin.google() looks up.
            shadowOf(AccountManager.get(app)).addAccount(new Account(parts[1], "com.google"));
        } else if (parts[0].equals("vpn")) {
            vpn(parts[1].equals("on"));
        } else if (screens.isEmpty()) {
            return; // report() says that no screen is open
        } else if (parts.length == 1) {
            // Only back reaches here with one part.
            top().onBackPressed();
        } else {
            boolean click = parts[0].equals("click");
            View view = find(click ? parts[1] : parts[0]);
            if (view == null || !view.isShown()) {
                System.out.println("  no view " + (click ? parts[1] : parts[0]) + " is shown");
            } else if (!click) {
                ((TextView) view).setError(null); // as a keyboard's edit does
                ((TextView) view).setText(parts[1]);
            } else if (!view.isClickable()) {
                // A non-clickable view is reported rather than tapped, because performClick would
                // run its listener anyway, unlike a real touch.
                System.out.println("  " + parts[1] + " can't be tapped now");
            } else {
                view.performClick();
            }
        }
    }

    void open(Intent intent) throws Exception {
        if (!screens.isEmpty()) {
            // The covered screen is paused and stopped as a real one would be; report() restarts
            // it once the new screen finishes.
            screens.peek().pause().stop();
        }
        // Taking the class from the intent's component lets both test steps and intents the app
        // started come through here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the screen is showing
        // before the next step.
        screens.push(Robolectric.buildActivity(screen, intent).setup());
    }

    Activity top() {
        return screens.peek().get();
    }

    Dialog dialog() {
        // Dialogs are searched newest first, and only one still showing whose context leads to the
        // front screen counts, so dialogs left by covered screens are ignored.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            Context context = dialog.getContext();
            // A dialog's context may wrap the activity, so wrappers are unwrapped until the front
            // activity or a non-wrapper is reached.
            while (context instanceof ContextWrapper && context != top()) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == top()) {
                return dialog;
            }
        }
        return null;
    }

    /** The view with that id, or that text, in the dialog on top while one shows, else in the screen. */
    View find(String name) {
        Dialog dialog = dialog();
        return find((dialog == null ? top().getWindow() : dialog.getWindow()).getDecorView(), name);
    }

    View find(View view, String name) {
        // The view itself is tested before its children, so the first match in depth-first order
        // wins; views without an id (id 0 or less) match only by button text.
        if (view.getId() > 0 && name.equals(idName(view))
                || view instanceof Button && name.contentEquals(((Button) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    void report() throws Exception {
        // Each finished screen is destroyed and the one beneath restarted, which runs its
        // onRestart. For example, Login_Activity finishes itself once signed in, and the loop
        // repeats for such chains.
        while (!screens.isEmpty() && top().isFinishing()) {
            System.out.println("  closed: " + top().getClass().getSimpleName());
            screens.pop().pause().stop().destroy();
            if (!screens.isEmpty()) {
                screens.peek().restart().resume();
                // Lets requests made on restart come back before the report goes on.
                settle();
            }
        }
        for (ActivityController<? extends Activity> screen : screens) {
            // getNextStartedActivity removes the intent it returns, so each start is handled once.
            Intent next = shadowOf(screen.get()).getNextStartedActivity();
            if (next == null) {
                continue;
            } else if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                // For a class in the app's package the short name begins with '.', so substring(1)
                // prints e.g. Live_News.
                System.out.println("  opened: " + next.getComponent().getShortClassName().substring(1));
                open(next);
                settle();
            } else {
                System.out.println("  opened outside the app: " + next.getAction() + " " + next.getData());
            }
        }
        if (screens.isEmpty()) {
            System.out.println("  no screen is open");
        } else {
            System.out.println("  screen " + top().getClass().getSimpleName() + ": " + texts(top().getWindow().getDecorView()));
            Dialog dialog = dialog();
            if (dialog != null) {
                System.out.println("  dialog:" + texts(dialog.getWindow().getDecorView()));
            }
        }
        // Only the latest toast's text is printed, so several toasts in one step show as one.
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Copied so the next report compares with this snapshot.
        Map<String, ?> now = new HashMap<>(new PreferenceStore(app).getPreferences().getAll());
        for (Map.Entry<String, ?> entry : now.entrySet()) {
            // Keys removed since the last report are not printed.
            if (!Objects.equals(entry.getValue(), stored.get(entry.getKey()))) {
                System.out.println("  stored: " + entry.getKey() + "=" + entry.getValue());
            }
        }
        stored = now;
    }
}
