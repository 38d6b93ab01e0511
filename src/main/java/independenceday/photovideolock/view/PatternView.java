package independenceday.photovideolock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import independenceday.photovideolock.settings.Saveboolean;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 pattern-lock grid. The finger adds each cell it passes (and a cell it jumps over in a
 * straight line); lifting the finger reports the drawn pattern.
 */
public class PatternView extends View {

    public static class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /** Share of a cell, around its centre, that a finger must touch to select it. */
    private static final float HIT_FACTOR = 0.6f;

    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    private final boolean[][] selected = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inStealthMode;
    private boolean patternInProgress;
    private float inProgressX = -1;
    private float inProgressY = -1;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Text and line colour for the current lock theme: light blue on classic theme 0, else white. */
    public static int getcolortext_for_theam(Context context) {
        if (Saveboolean.get_theamtype(context).equalsIgnoreCase("TWO")
                && Saveboolean.get_classic_no_theam(context) == 0) {
            return Color.parseColor("#AAEBFD");
        }
        return Color.parseColor("#ffffff");
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** In stealth mode the path is not drawn (it still shows when the pattern is wrong). */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                selected[r][c] = false;
            }
        }
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** Index of the row (or column) whose hit zone holds the coordinate, or -1. */
    private int hitIndex(float pos, float start, float size) {
        float zone = size * HIT_FACTOR;
        for (int i = 0; i < 3; i++) {
            float zoneStart = start + i * size + (size - zone) / 2f;
            if (pos >= zoneStart && pos <= zoneStart + zone) {
                return i;
            }
        }
        return -1;
    }

    private Cell detectAndAddHit(float x, float y) {
        int row = hitIndex(y, getPaddingTop(), cellHeight());
        int column = hitIndex(x, getPaddingLeft(), cellWidth());
        if (row < 0 || column < 0 || selected[row][column]) {
            return null;
        }
        Cell cell = Cell.of(row, column);
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = row - last.getRow();
            int dColumn = column - last.getColumn();
            // a straight jump over the middle cell takes it too
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                int midRow = last.getRow() + dRow / 2;
                int midColumn = last.getColumn() + dColumn / 2;
                if (!selected[midRow][midColumn]) {
                    addCell(Cell.of(midRow, midColumn));
                }
            }
        }
        addCell(cell);
        return cell;
    }

    private void addCell(Cell cell) {
        selected[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
        if (listener != null) {
            listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (detectAndAddHit(x, y) != null) {
                    patternInProgress = true;
                    if (listener != null) {
                        listener.onPatternStart();
                    }
                } else {
                    patternInProgress = false;
                    if (listener != null) {
                        listener.onPatternCleared();
                    }
                }
                inProgressX = x;
                inProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    patternInProgress = false;
                    if (listener != null) {
                        listener.onPatternDetected(new ArrayList<>(pattern));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                patternInProgress = false;
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float x, float y) {
        Cell hit = detectAndAddHit(x, y);
        if (hit != null && !patternInProgress) {
            patternInProgress = true;
            if (listener != null) {
                listener.onPatternStart();
            }
        }
        inProgressX = x;
        inProgressY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = displayMode == DisplayMode.Wrong ? Color.RED : getcolortext_for_theam(getContext());
        float radius = Math.min(cellWidth(), cellHeight()) / 10f;
        boolean drawPath = !inStealthMode || displayMode == DisplayMode.Wrong;

        if (drawPath && !pattern.isEmpty()) {
            pathPaint.setColor(color);
            pathPaint.setAlpha(160);
            pathPaint.setStrokeWidth(radius);
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell.getColumn()), centerY(cell.getRow()));
                } else {
                    path.lineTo(centerX(cell.getColumn()), centerY(cell.getRow()));
                }
            }
            if (patternInProgress) {
                path.lineTo(inProgressX, inProgressY);
            }
            canvas.drawPath(path, pathPaint);
        }

        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                boolean on = drawPath && selected[r][c];
                dotPaint.setColor(on ? color : getcolortext_for_theam(getContext()));
                canvas.drawCircle(centerX(c), centerY(r), on ? radius * 1.6f : radius, dotPaint);
            }
        }
    }
}
