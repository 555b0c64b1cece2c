/*
 * Starts the app by showing a MainScreen as soon as the MIDlet is constructed; pausing forwards to
 * the screen's hideNotify.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class EMidlet extends MIDlet {

  Display display = null;
  MainScreen screen;

  public EMidlet() {
    display = Display.getDisplay(this);
    screen = new MainScreen(this);
    display.setCurrent(screen);

  }

  protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    System.out.println("destroy app---------------");
    // Tells the platform the MIDlet is now in the destroyed state.
    notifyDestroyed();
  }

  protected void pauseApp() {
    screen.hideNotify();
    System.out.println("pause application");

  }

  protected void startApp() throws MIDletStateChangeException {
  }

}
