package fennelor.kidspaint.business.setting

import android.graphics.Path

/** 设置页图标的矢量路径，坐标在 48×48 的画布内。 */
internal fun rememberVectorPath(build: Path.() -> Unit): Path = Path().apply(build)
