package app.coloring;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.renriren.dance.base.StageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 动物涂色图板：动物 key 与按步骤排序的部位列表。
 */
public class AnimalColoring extends StageLayout {

    /**
     * 图板中的单个部位。
     */
    public static class AnimalPart {
        /** 部位 id。 */
        public int id;
        /** 部位类型，用于颜色区分。 */
        public int partType;
        /** 部位名称。 */
        public String partName = "";
        /** 展示名称。 */
        public String title = "";
        /** 部位默认颜色。 */
        public int defaultColor = 0xFFFFB74D;
        /** 未填色占位色。 */
        public int emptyColor = 0x22FFFFFF;
        /** 中心点 x（配置坐标）。 */
        public float pivotX;
        /** 中心点 y（配置坐标）。 */
        public float pivotY;
        /** 绘制层级。 */
        public int drawOrder = 0;
        /** 舞蹈顺序。 */
        public int danceOrder = 0;
        /** 部位步骤顺序。 */
        public int stepIndex = 0;
        /** 是否必填部位。 */
        public boolean required = true;
        public boolean sunk = false;
        /** Whether the child has coloured this part. */
        public boolean selected = false;
        /** 配置坐标下的区域。 */
        public final RectF bounds = new RectF();
        /** 映射到舞台后的区域。 */
        public final RectF screenBounds = new RectF();
        /** 配置中的填充路径。 */
        public Path fillPath = new Path();
        /** 配置中的线条路径。 */
        public Path linePath = new Path();
        /** 映射到舞台后的填充路径，用于渲染与点击命中。 */
        public Path screenFillPath = new Path();
        /** 映射到舞台后的线条路径。 */
        public Path screenLinePath = new Path();
        /** 舞台坐标下的中心点 x。 */
        public float screenPivotX;
        /** 舞台坐标下的中心点 y。 */
        public float screenPivotY;

        /**
         * 点击命中判断：以舞台区域外扩 4 像素为裁剪范围，用路径 Region 判断。
         */
        public boolean hitTest(float x, float y) {
            // Without a path, nothing is hit.
            if (screenFillPath == null) {
                return false;
            }
            // The clip is screenBounds grown by 4 pixels on every side and truncated to int. The
            // path is rasterized into a Region on each call, and the touch point is truncated too,
            // so x = 10.9 tests pixel 10.
            Region bounds = new Region((int) screenBounds.left - 4, (int) screenBounds.top - 4,
                    (int) screenBounds.right + 4, (int) screenBounds.bottom + 4);
            Region region = new Region();
            region.setPath(screenFillPath, bounds);
            return region.contains((int) x, (int) y);
        }
    }

    /** 当前动物 key。 */
    public String animalKey = "";
    /** 部位列表。 */
    public final List<AnimalPart> parts = new ArrayList<>();
}
