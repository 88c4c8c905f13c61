import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

import li.netcat.chart.Chart;
import li.netcat.chart.ChartPanel;

/**
 * Opens charts and components of the examples in windows.
 */
public class FrameHelper {

  public static void open(Chart chart) {
    open(new ChartPanel(chart));
  }

  /**
   * Opens the charts in a grid; -1 rows or columns means as many as needed.
   */
  public static void open(Chart[] charts, int rows, int columns) {
    JPanel panel = new JPanel(new GridLayout(Math.max(rows, 0), Math.max(columns, 0)));
    for (int i = 0; i < charts.length; i++) {
      panel.add(new ChartPanel(charts[i]));
    }
    open(panel);
  }

  public static void open(Component component) {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.getContentPane().add(component);
    frame.pack();
    frame.setVisible(true);
  }
}
