package li.netcat.chart.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import li.netcat.chart.ChartConstants;
import li.netcat.chart.Layout;

/**
 * The grid of a {@link PolarGraphPart}: background bands between the value
 * marks, rings at the marks, spokes and the inner and outer border.
 */
public class PolarGridPart extends AbstractPart {
    private static final Pen GREY_PEN = new Pen(new BasicStroke(0.5f),
            Color.gray);

    /** Corners of a circle's polygon. */
    private static final int SEGMENTS = 72;

    private PolarGraphPart graph;

    /** Band i lies between mark i - 1 (or the centre) and mark i. */
    private PenBox backgroundPenBox = listPenBox(new Pen[] {
        new Pen(new Color(248, 248, 248)), new Pen(new Color(238, 238, 238))
    });

    /** Ring i lies at mark i. */
    private PenBox ringPenBox = listPenBox(new Pen[] {GREY_PEN});

    /** Pens of the spokes by row; <code>null</code> uses the spoke pen. */
    private PenBox spokePenBox;

    private Pen spokePen = GREY_PEN;

    private Pen borderPen = GREY_PEN;

    private Object innerBorderPerspective = ChartConstants.BACKGROUND;

    private Object outerBorderPerspective = ChartConstants.BACKGROUND;

    public PolarGridPart(PolarGraphPart graph) {
        this.graph = graph;
        setPerspective(ChartConstants.BACKGROUND);
    }

    /**
     * Sets the pens that fill the bands; band i ends at mark i, a
     * <code>null</code> pen fills none.
     */
    public void setBackgroundPenBox(PenBox backgroundPenBox) {
        this.backgroundPenBox = backgroundPenBox;
        invalidate();
    }

    /**
     * Sets the pens of the rings at the marks; a <code>null</code> pen draws
     * none.
     */
    public void setRingPenBox(PenBox ringPenBox) {
        this.ringPenBox = ringPenBox;
        invalidate();
    }

    /**
     * Sets the pens of the spokes by row; <code>null</code> uses the spoke
     * pen.
     */
    public void setSpokePenBox(PenBox spokePenBox) {
        this.spokePenBox = spokePenBox;
        invalidate();
    }

    public Pen getSpokePen() {
        return spokePen;
    }

    public void setSpokePen(Pen spokePen) {
        this.spokePen = spokePen;
        invalidate();
    }

    /**
     * Sets the pen of the borders; the inner border is filled with its fill
     * paint.
     */
    public void setBorderPen(Pen borderPen) {
        this.borderPen = borderPen;
        invalidate();
    }

    public void setInnerBorderPerspective(Object perspective) {
        innerBorderPerspective = perspective;
        invalidate();
    }

    public void setOuterBorderPerspective(Object perspective) {
        outerBorderPerspective = perspective;
        invalidate();
    }

    public Layout getLayout(Graphics g) {
        DefaultLayout layout = new DefaultLayout();
        Object perspective = getPerspective();
        double[] marks = graph.getValueMarks();
        float inner = 0f;
        for (int i = 0; i < marks.length; i++) {
            float radius = graph.getValueRadius(marks[i]);
            Pen pen = backgroundPenBox.getPenAt(i);
            if (pen != null) {
                CornerPath band = circle(
                        new CornerPath(Path2D.WIND_EVEN_ODD), radius);
                layout.addArea(circle(band, inner), pen, perspective, null);
            }
            inner = radius;
        }
        for (int i = 0; i < marks.length; i++) {
            Pen pen = ringPenBox.getPenAt(i);
            if (pen != null) {
                layout.addLines(circle(new CornerPath(Path2D.WIND_EVEN_ODD),
                        graph.getValueRadius(marks[i])), pen, perspective);
            }
        }
        for (int r = 0; r < graph.getStackModel().getRowCount(); r++) {
            Pen pen = spokePenBox == null ? spokePen
                    : spokePenBox.getPenAt(r);
            if (pen != null) {
                layout.addLines(new Line2D.Float(
                        graph.getSpokePoint(r, graph.getInnerRadius()),
                        graph.getSpokePoint(r, graph.getRadius())), pen,
                        perspective);
            }
        }
        layout.addArea(circle(new CornerPath(Path2D.WIND_EVEN_ODD),
                graph.getInnerRadius()), borderPen, innerBorderPerspective,
                null);
        layout.addLines(circle(new CornerPath(Path2D.WIND_EVEN_ODD),
                graph.getRadius()), borderPen, outerBorderPerspective);
        return layout;
    }

    /** Adds a circle, stretched in x, around the centre to a path. */
    private CornerPath circle(CornerPath path, float radius) {
        float stretch = graph.getStretch();
        path.moveTo(radius * stretch, 0f);
        for (int i = 1; i < SEGMENTS; i++) {
            double angle = 2 * Math.PI * i / SEGMENTS;
            path.lineTo((float) Math.cos(angle) * radius * stretch,
                    (float) - Math.sin(angle) * radius);
        }
        path.closePath();
        return path;
    }

    private static PenBox listPenBox(Pen[] pens) {
        ListPenBox penBox = new ListPenBox();
        penBox.setPens(pens);
        return penBox;
    }
}
