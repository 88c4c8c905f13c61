/*
 * Checks that chart inscriptions show the model's texts. Each of the four row texts of the sales
 * model must appear among the bar chart's text elements. The pie chart's texts must equal the kids
 * model's 22 column texts of row 0, in the same order. texts collects these strings by walking the
 * chart's laid-out elements.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import li.netcat.chart.Chart;
import li.netcat.chart.ChartModel;
import li.netcat.chart.util.IteratableLayout;
import li.netcat.chart.util.elem.ElementIterator;
import li.netcat.chart.util.elem.TextElement;

public class TagExampleTest {

  @Test
  public void inscriptionsShowTheModelsTexts() {
    ChartModel sales = new TagExample.SalesModel();
    List<String> barTexts = texts(new TagExample.BarChart2(sales));
    for (int r = 0; r < 4; r++) {
      // contains ignores order and extra texts, so the bar chart may also show other inscriptions.
      assertTrue(sales.getTextAt(r, 0), barTexts.contains(sales.getTextAt(r, 0)));
    }
    ChartModel kids = new TagExample.KidsModel();
    String[] names = new String[22];
    for (int c = 0; c < 22; c++) {
      names[c] = kids.getTextAt(0, c);
    }
    // List equality needs the same order and no text elements besides the 22 names.
    assertEquals(Arrays.asList(names), texts(new TagExample.PieChart(kids)));
  }

  private static List<String> texts(Chart chart) {
    List<String> texts = new ArrayList<String>();
    // Walks every element of the layout and keeps the strings of text elements in the order the
    // iterator gives them.
    for (ElementIterator it = ((IteratableLayout) chart.getLayout(null)).getElements();
        !it.isDone(); it.next()) {
      if (it.currentElement() instanceof TextElement) {
        texts.add(((TextElement) it.currentElement()).getText().text());
      }
    }
    return texts;
  }
}
