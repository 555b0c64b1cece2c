/*
 * Canvas listing text records from a record store named "records", driven by soft-key commands to
 * add, list all, list the first five sorted, delete and exit. Each show opens the store, saves any
 * typed text and rereads the list; each hide closes it, so the trip to the text box and back
 * reopens it. List commands run through callSerially, after the store is open again, then repaint.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class MainScreen extends Canvas implements CommandListener {

  EMidlet midlet;
  RecordStoreHelper helper = new RecordStoreHelper();
  Vector values = new Vector();
  TextBox textBox = new TextBox("New record", "", 100, TextField.ANY);
  Command addCommand = new Command("Add", Command.SCREEN, 1);
  Command allCommand = new Command("All", Command.SCREEN, 2);
  Command firstFiveCommand = new Command("First five", Command.SCREEN, 3);
  Command deleteCommand = new Command("Delete", Command.SCREEN, 4);
  Command exitCommand = new Command("Exit", Command.EXIT, 5);
  Command saveCommand = new Command("Save", Command.OK, 1);

  public MainScreen(EMidlet midlet) {
    this.midlet = midlet;
    addCommand(addCommand);
    addCommand(allCommand);
    addCommand(firstFiveCommand);
    addCommand(deleteCommand);
    addCommand(exitCommand);
    setCommandListener(this);
    textBox.addCommand(saveCommand);
    textBox.setCommandListener(this);
  }

  // open the store, save what was typed and show all records
  protected void showNotify() {
    helper.openStore("records");
    // Empty text is never stored; clearing after the write stops the same text being saved again
    // on the next show.
    if (textBox.size() > 0) {
      helper.writeRecord(textBox.getString());
      textBox.setString("");
    }
    values = helper.readRecords();
  }

  protected void hideNotify() {
    helper.closeStore();
  }

  protected void paint(Graphics g) {
    g.setColor(0xFFFFFF);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(0x000000);
    int height = g.getFont().getHeight();
    // Row i is drawn at y = i times the font height, so with a 15-pixel font the third value
    // starts at 30.
    for (int i = 0; i < values.size(); i++) {
      g.drawString((String) values.elementAt(i), 0, i * height, Graphics.TOP | Graphics.LEFT);
    }
  }

  public void commandAction(final Command c, Displayable d) {
    System.out.println(" command " + c.getLabel());
    if (c == addCommand) {
      // Showing the text box hides this canvas, which closes the store until Save brings the
      // canvas back.
      midlet.display.setCurrent(textBox);
    } else if (c == saveCommand) {
      midlet.display.setCurrent(this);
    } else if (c == exitCommand) {
      try {
        midlet.destroyApp(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // the host's Menu hides this screen and so closes the store: read once it is shown again
      midlet.display.callSerially(new Runnable() {
        public void run() {
          if (c == allCommand) {
            values = helper.readRecords();
          } else if (c == firstFiveCommand) {
            values = helper.readSortedRecords();
          } else if (c == deleteCommand) {
            // Close before deleting, then reopen and reread through showNotify; the box was
            // cleared on the last save, so nothing is written.
            helper.closeStore();
            helper.deleteStore("records");
            showNotify();
          }
          repaint();
        }
      });
    }
  }

}
