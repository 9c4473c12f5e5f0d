package br.com.selraren.passenger.drivermachine.util;

/**
 * Whether a screen of the app is in front: BaseFragmentActivity sets it on resume and clears it
 * on pause.
 */
public class CheckApp {

    private static volatile boolean running;

    public static void setRunning(boolean running) {
        CheckApp.running = running;
    }
}
