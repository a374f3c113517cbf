/*
 * Draws a vector path with optional fill and stroke, showing only a trimmed portion of it. The
 * draw call rebuilds the base path from pathData when isFillDirty is set and only re-trims it when
 * just isPathDirty is set. It then paints the resulting renderPath with fill first and stroke
 * second. The stroke style is cached and rebuilt only when isStrokeDirty is set or no style
 * exists.
 */
package app.vector

import android.graphics.Path

/**
 *  路径组件，支持按起点、终点和偏移裁剪路径
 */
class TrimPathComponent : D0.D_2() {
    /**
     * 笔画宽度
     */
    var strokeWidth = 0f

    /**
     * 笔画画刷
     */
    var stroke: x0.m? = null

    /**
     * 路径裁剪起点
     */
    var trimPathStart = 0f

    /**
     * 路径裁剪偏移
     */
    var trimPathOffset = 0f

    /**
     * 路径裁剪终点
     */
    var trimPathEnd = 1f

    /**
     * 路径数据是否变更，需要重新生成路径
     */
    var isFillDirty = true

    /**
     * 裁剪参数是否变更
     */
    var isPathDirty = false

    /**
     * 笔画样式是否需要重建
     */
    var isStrokeDirty = true

    /**
     * 缓存的笔画样式
     */
    var strokeStyle: z0.i_2? = null

    /**
     * 填充透明度
     */
    var fillAlpha = 1f

    /**
     * 笔画透明度
     */
    var strokeAlpha = 1f

    /**
     * 笔画端点样式
     */
    var strokeLineCap = 0

    /**
     * 连接点样式
     */
    var strokeLineJoin = 0

    /**
     * 笔画斜接限制
     */
    var strokeMiterLimit = 4f

    /**
     * 路径
     */
    val path: x0.h_2 = x0.j_2.a()

    /**
     * 渲染路径
     */
    var renderPath: x0.h_2 = path

    /**
     * 路径数据
     */
    var pathData: List<*> =
        D0.I_2.a

    /**
     * 填充画刷
     */
    var fill: x0.m? = null

    /**
     * 路径测量
     */
    val pathMeasure: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, D0.h_2.b)

    /**
     * 绘制路径
     */
    override fun a(e: z0.e_2) {
        // isFillDirty triggers regeneration of path from pathData plus a re-trim, while
        // isPathDirty alone only re-trims; both flags are cleared after either branch.
        if (isFillDirty) {
            D0.b_2.d(pathData, path)
            updateTrimPath()
        } else if (isPathDirty) {
            updateTrimPath()
        }
        isFillDirty = false
        isPathDirty = false
        fill?.let {
            z0.e_2.i0(e, renderPath, it, fillAlpha, null, 56)
        }
        stroke?.let {
            var style = strokeStyle
            if (isStrokeDirty || style == null) {
                style = z0.i_2(
                    strokeWidth,
                    strokeMiterLimit,
                    strokeLineCap,
                    strokeLineJoin,
                    16
                )
                strokeStyle = style
                isStrokeDirty = false
            }
            z0.e_2.i0(e, renderPath, it, strokeAlpha, style, 48)
        }
    }

    fun updateTrimPath() {
        // Untrimmed ranges reuse path directly and skip measuring.
        if (trimPathStart == 0f && trimPathEnd == 1f) {
            renderPath = path
            return
        }

        // A separate renderPath is created the first time trimming is needed and rewound on later
        // calls, with its fill type read before the rewind.
        if (renderPath == path) {
            renderPath = x0.j_2.a()
        } else {
            val fillType = if (renderPath.a.getFillType() == Path.FillType.EVEN_ODD) 1 else 0
            renderPath.a.rewind()
            renderPath.i(fillType)
        }
        val measure = pathMeasure.value as x0.i_2
        val measurePath = measure.a
        measurePath.setPath(path.a, false)

        val len = measurePath.getLength()
        // Offsets wrap with % 1f. For example, length 100, start 0.2, end 1.0 and offset 0 give
        // start 20 and end 0, so the wrap branch below takes 20..100 and then 0..0.
        val start = len * ((trimPathStart + trimPathOffset) % 1f)
        val end = len * ((trimPathEnd + trimPathOffset) % 1f)

        // When the offset range crosses the path's end, two segments are requested: from start to
        // the end of the path, then from 0 to end.
        if (start > end) {
            measure.a(start, len, renderPath)
            measure.a(0f, end, renderPath)
        } else {
            measure.a(start, end, renderPath)
        }
    }

    override fun toString(): String {
        return path.toString()
    }
}
