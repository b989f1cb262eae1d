// Stand-in for the maker's utility library: a colour picker strip. On its own, or as the hue view
// of a pair, it shows all hues; as the brightness view of a pair it shows the shades of the picked
// hue, from black through the pure hue to white. A touch picks the colour under it.
package zennotec.utilitylib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GradientView extends View {

    public interface OnColorSelectedListener {
        void onColorSelected(GradientView view, int color);
    }

    private final Paint paint = new Paint();
    private GradientView brightnessView;
    private boolean shades;
    private float hue;
    private float position;
    private int color;
    private OnColorSelectedListener listener;

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This view becomes the hue strip and the other one the shades of the picked hue. */
    public void setBrightnessGradientView(GradientView other) {
        brightnessView = other;
        other.shades = true;
        other.hue = hue;
        other.invalidate();
    }

    public void setOnColorChangedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the colour as picked, in this view and in its brightness view; tells no listener. */
    public void setColor(int color) {
        this.color = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        if (shades) {
            position = hsv[2] < 1f ? hsv[2] / 2f : 1f - hsv[1] / 2f;
        } else {
            position = hue / 360f;
            if (brightnessView != null) {
                brightnessView.setColor(color);
            }
        }
        invalidate();
    }

    private int colorAt(float t) {
        if (!shades) {
            return Color.HSVToColor(new float[] {t * 360f, 1f, 1f});
        }
        return t < 0.5f ? Color.HSVToColor(new float[] {hue, 1f, 2f * t})
                : Color.HSVToColor(new float[] {hue, 2f - 2f * t, 1f});
    }

    private void pick(float t) {
        position = Math.max(0f, Math.min(1f, t));
        color = colorAt(position);
        if (!shades) {
            hue = position * 360f;
            if (brightnessView != null) {
                brightnessView.hue = hue;
                brightnessView.pick(brightnessView.position);
            }
        }
        if (listener != null) {
            listener.onColorSelected(this, color);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pick(getWidth() > 0 ? event.getX() / getWidth() : 0f);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] stops = new int[7];
        for (int i = 0; i < stops.length; i++) {
            stops[i] = colorAt(i / 6f);
        }
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, stops, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(null);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(4f);
        canvas.drawLine(position * getWidth(), 0, position * getWidth(), getHeight(), paint);
    }
}
