/*
 * Starts a headless MicroEmulator running EMidlet before each test and drives its main screen by
 * calling commandAction directly, as soft keys would. Each press waits on a callSerially latch so
 * that screen changes and deferred list reads have finished before the test checks the screen's
 * values.
 */
import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class EMidletTest {

  EMidlet midlet;
  MainScreen screen;

  @Before
  public void start() throws Exception {
    Headless.main(new String[] {"--usesystemclassloader", "EMidlet"});
    midlet = (EMidlet) MIDletBridge.getCurrentMIDlet();
    screen = midlet.screen;
    // With no command this only waits until the startup screen is shown and its store opened.
    press(null);
  }

  // presses c, if any, as a soft key does, and waits for the host to show what is set current
  void press(Command c) throws Exception {
    if (c != null) {
      // Save belongs to the text box, so it is reported from there; all other commands come from
      // the canvas.
      screen.commandAction(c, c == screen.saveCommand ? screen.textBox : screen);
    }
    final CountDownLatch shown = new CountDownLatch(1);
    // Serial calls run in order, so this one finishes only after any call the command above
    // queued.
    midlet.display.callSerially(new Runnable() {
      public void run() {
        shown.countDown();
      }
    });
    assertTrue(shown.await(10, TimeUnit.SECONDS));
  }

  void add(String value) throws Exception {
    press(screen.addCommand);
    screen.textBox.setString(value);
    press(screen.saveCommand);
  }

  @Test
  public void startShowsEmptyScreen() {
    assertSame(screen, midlet.display.getCurrent());
    assertTrue(screen.values.isEmpty());
  }

  @Test
  public void addListsRecordsInOrderTypedAndSkipsEmptyBox() throws Exception {
    add("pear");
    add("apple");
    // An empty box is not saved, so the list stays at two.
    add("");
    assertEquals("[pear, apple]", screen.values.toString());
  }

  @Test
  public void firstFiveListsSortedThenAllListsOrderTyped() throws Exception {
    for (String fruit : new String[] {"pear", "apple", "fig", "kiwi", "date", "banana"}) {
      add(fruit);
    }
    press(screen.firstFiveCommand);
    assertEquals("[apple, banana, date, fig, kiwi]", screen.values.toString());
    press(screen.allCommand);
    assertEquals("[pear, apple, fig, kiwi, date, banana]", screen.values.toString());
  }

  @Test
  public void deleteEmptiesListAndAddStillWorks() throws Exception {
    add("pear");
    press(screen.deleteCommand);
    assertTrue(screen.values.isEmpty());
    add("plum");
    assertEquals("[plum]", screen.values.toString());
  }

  @Test(expected = RecordStoreNotOpenException.class)
  public void pauseClosesStore() throws Exception {
    // The test passes only if the store is closed after a pause, so the call throws.
    midlet.pauseApp();
    screen.helper.store.getNumRecords();
  }

  @Test
  public void exitDestroysMidlet() {
    screen.commandAction(screen.exitCommand, screen);
    assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
  }
}
