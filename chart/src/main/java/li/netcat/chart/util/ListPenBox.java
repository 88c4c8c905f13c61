package li.netcat.chart.util;

/**
 * A {@link PenBox} of a list of pens that repeats cyclically.
 */
public class ListPenBox implements PenBox {
    private Pen[] pens = new Pen[0];

    public void setPens(Pen[] pens) {
        this.pens = pens;
    }

    public Pen getPenAt(int index) {
        return pens.length == 0 ? null : pens[index % pens.length];
    }
}
