package li.netcat.chart.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import li.netcat.chart.ChartConstants;
import li.netcat.chart.Layout;
import li.netcat.chart.util.elem.AreaElement;
import li.netcat.chart.util.elem.Element;
import li.netcat.chart.util.elem.ElementIterator;
import li.netcat.chart.util.elem.LinesElement;
import li.netcat.chart.util.elem.SymbolElement;
import li.netcat.chart.util.elem.TextElement;

/**
 * Gives a part a 3D look: {@link ChartConstants#PERSPECTIVE} elements are
 * extruded toward the back plane, {@link ChartConstants#BACKGROUND} ones
 * are drawn on it, the others stay flat in front.
 */
public class PerspectivePart extends AbstractPart {
    private GraphPart part;

    private float vanishingX = 8f;

    private float vanishingY = -8f;

    private int lightAngle = 135;

    private int lightStrength = 30;

    public PerspectivePart(GraphPart part) {
        this.part = part;
    }

    /** Sets the offset of the back plane from the front plane. */
    public void setVanishingPoint(float x, float y) {
        vanishingX = x;
        vanishingY = y;
        invalidate();
    }

    /**
     * Sets the light: walls facing the direction (degrees counter-clockwise
     * from east) are lightened, the others darkened, by up to the given
     * percentage.
     */
    public void setLight(int angleDegrees, int strengthPercent) {
        lightAngle = angleDegrees;
        lightStrength = strengthPercent;
        invalidate();
    }

    /**
     * Paints background elements, then back faces, walls (farthest first)
     * and front faces of the extruded elements, then the flat ones.
     */
    public Layout getLayout(Graphics g) {
        DefaultLayout layout = new DefaultLayout();
        DefaultLayout back = new DefaultLayout();
        DefaultLayout front = new DefaultLayout();
        DefaultLayout flat = new DefaultLayout();
        ArrayList<Wall> walls = new ArrayList<Wall>();
        ElementIterator it = ((IteratableLayout) part.getLayout(g))
                .getElements();
        for (; !it.isDone(); it.next()) {
            Element e = it.currentElement();
            float tx = it.currentTranslateX();
            float ty = it.currentTranslateY();
            Object perspective = e.getPerspective();
            if (perspective == ChartConstants.BACKGROUND) {
                layout.addElement(plain(e, true), tx + vanishingX,
                        ty + vanishingY);
            } else if (perspective == ChartConstants.PERSPECTIVE) {
                if (!(e instanceof TextElement)) {
                    back.addElement(plain(e, false), tx + vanishingX,
                            ty + vanishingY);
                }
                if (e instanceof AreaElement) {
                    AreaElement area = (AreaElement) e;
                    addWalls(walls, area.getArea(), area.getPen(), true, tx,
                            ty);
                } else if (e instanceof LinesElement) {
                    LinesElement lines = (LinesElement) e;
                    addWalls(walls, lines.getLines(), lines.getPen(), false,
                            tx, ty);
                }
                front.addElement(plain(e, true), tx, ty);
            } else {
                flat.addElement(e, tx, ty);
            }
        }
        Collections.sort(walls, new Comparator<Wall>() {
            public int compare(Wall w1, Wall w2) {
                return Float.compare(w1.depth, w2.depth);
            }
        });
        layout.addLayout(back, 0f, 0f);
        for (int i = 0; i < walls.size(); i++) {
            Wall wall = walls.get(i);
            layout.addElement(wall.element, wall.tx, wall.ty);
        }
        layout.addLayout(front, 0f, 0f);
        layout.addLayout(flat, 0f, 0f);
        return layout;
    }

    /**
     * Adds the walls between the segments of a shape and their copies on
     * the back plane. Walls of a {@link RingPart} shape are not outlined;
     * only its recorded corners get an edge line.
     */
    private void addWalls(ArrayList<Wall> walls, Shape shape, Pen pen,
                          boolean area, float tx, float ty)
    {
        float[] corners = shape instanceof CornerPath
                ? ((CornerPath) shape).getCorners() : null;
        Paint paint = area ? pen.getFillPaint() : pen.getOutlinePaint();
        float[] p = new float[6];
        float startX = 0f, startY = 0f, x = 0f, y = 0f;
        for (PathIterator pi = shape.getPathIterator(null, 0.5);
                !pi.isDone(); pi.next()) {
            int type = pi.currentSegment(p);
            if (type == PathIterator.SEG_MOVETO) {
                startX = x = p[0];
                startY = y = p[1];
                continue;
            }
            if (type == PathIterator.SEG_CLOSE) {
                p[0] = startX;
                p[1] = startY;
            }
            float dx = p[0] - x;
            float dy = p[1] - y;
            float length = (float) Math.sqrt(dx * dx + dy * dy);
            if (length > 0f) {
                // normal facing away from the area, or toward the viewer
                float nx = dy / length;
                float ny = - dx / length;
                float mx = (x + p[0]) / 2;
                float my = (y + p[1]) / 2;
                if (area ? shape.contains(mx + nx / 4, my + ny / 4)
                        : nx * vanishingX + ny * vanishingY < 0f) {
                    nx = - nx;
                    ny = - ny;
                }
                Path2D.Float quad = new Path2D.Float();
                quad.moveTo(x, y);
                quad.lineTo(p[0], p[1]);
                quad.lineTo(p[0] + vanishingX, p[1] + vanishingY);
                quad.lineTo(x + vanishingX, y + vanishingY);
                quad.closePath();
                Paint shaded = shade(paint, nx, ny);
                float d0 = (x + tx) * vanishingX + (y + ty) * vanishingY;
                float d1 = (p[0] + tx) * vanishingX + (p[1] + ty) * vanishingY;
                // farthest point first
                float depth = Math.min(d0, d1);
                addWall(walls, new AreaElement(quad, area && corners == null
                        ? pen.fillPaint(shaded) : new Pen(shaded), null),
                        depth, tx, ty);
                if (corners != null) {
                    // keeps the outline of the back face
                    addWall(walls, new LinesElement(new Line2D.Float(
                            x + vanishingX, y + vanishingY,
                            p[0] + vanishingX, p[1] + vanishingY), pen, null),
                            depth, tx, ty);
                    addEdge(walls, corners, x, y, pen, d0, tx, ty);
                    addEdge(walls, corners, p[0], p[1], pen, d1, tx, ty);
                }
            }
            x = p[0];
            y = p[1];
        }
    }

    /**
     * Adds an edge line from x | y to the back plane if it is a corner,
     * after the walls up to a pixel nearer.
     */
    private void addEdge(ArrayList<Wall> walls, float[] corners, float x,
                         float y, Pen pen, float depth, float tx, float ty)
    {
        for (int i = 0; i < corners.length; i += 2) {
            if (corners[i] == x && corners[i + 1] == y) {
                addWall(walls, new LinesElement(new Line2D.Float(x, y,
                        x + vanishingX, y + vanishingY), pen, null), depth
                        + (float) Math.hypot(vanishingX, vanishingY), tx, ty);
                return;
            }
        }
    }

    private static void addWall(ArrayList<Wall> walls, Element element,
                                float depth, float tx, float ty)
    {
        Wall wall = new Wall();
        wall.element = element;
        wall.depth = depth;
        wall.tx = tx;
        wall.ty = ty;
        walls.add(wall);
    }

    /**
     * Lightens or darkens a colour by the light falling on a wall with the
     * given normal; other paints stay as they are.
     */
    private Paint shade(Paint paint, float nx, float ny) {
        if (!(paint instanceof Color)) {
            return paint;
        }
        double angle = Math.toRadians(lightAngle);
        float f = (float) (nx * Math.cos(angle) - ny * Math.sin(angle))
                * lightStrength / 100f;
        Color c = (Color) paint;
        int[] rgb = {c.getRed(), c.getGreen(), c.getBlue()};
        for (int i = 0; i < 3; i++) {
            rgb[i] = Math.round(f > 0 ? rgb[i] + (255 - rgb[i]) * f
                    : rgb[i] * (1 + f));
        }
        return new Color(rgb[0], rgb[1], rgb[2], c.getAlpha());
    }

    /**
     * Copies an element without its perspective, with or without its
     * logical point.
     */
    private static Element plain(Element e, boolean keepLogicalPoint) {
        if (e instanceof AreaElement) {
            AreaElement area = (AreaElement) e;
            return new AreaElement(area.getArea(), area.getPen(), null,
                    keepLogicalPoint ? e.getLogicalPoint() : null);
        } else if (e instanceof LinesElement) {
            LinesElement lines = (LinesElement) e;
            return new LinesElement(lines.getLines(), lines.getPen(), null);
        } else if (e instanceof SymbolElement) {
            SymbolElement symbol = (SymbolElement) e;
            return new SymbolElement(symbol.getSymbol(), symbol.getPaint(),
                    symbol.getX(), symbol.getY(), null,
                    keepLogicalPoint ? e.getLogicalPoint() : null);
        } else if (e instanceof TextElement) {
            TextElement text = (TextElement) e;
            return new TextElement(text.getText(), text.getTextLook(),
                    text.getBaseX(), text.getBaseY(), text.getAngle(), null);
        }
        return e;
    }

    /** A wall element with its translation and depth. */
    private static class Wall {
        Element element;

        float depth;

        float tx;

        float ty;
    }
}
