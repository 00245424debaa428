/*
 * Draws horizontal progress bars in Compose from color resource ids. ProgressBarButtonStyleView
 * stacks clipped Boxes: a fill whose width follows strength, with a thin strip of one color under
 * the main color. ProgressBarGradientView resolves two resource ids to colors and passes them to
 * ProgressBarCompose. ProgressBarCompose paints on a Canvas: first a full-size rounded background,
 * then a vertical gradient whose width is strength times the canvas width.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
internal fun ProgressBarButtonStyleView(
    modifier: Modifier,
    strength: Float,
    colors: Int,
    color: Int
) {
    // strength is capped at 1 so the fill never exceeds the outer box; the 16dp minimum keeps a
    // visible nub even at strength 0.
    Box(modifier, Alignment.TopStart) {
        Box(
            Modifier
                .widthIn(min = 16.dp)
                .fillMaxWidth(strength.coerceAtMost(1f))
                .fillMaxHeight(),
            Alignment.TopStart
        ) {
            // A 100dp radius is clamped by the shape to half the bar's height, giving fully
            // rounded pill ends.
            val shape = RoundedCornerShape(100.dp)
            // Modifier order matters: color paints the whole pill, then 0.5dp bottom padding lets
            // colors cover all but a thin bottom strip of color.
            Box(
                Modifier
                    .clip(shape)
                    .background(colorResource(color))
                    .padding(bottom = 0.5.dp)
                    .clip(shape)
                    .background(colorResource(colors))
                    .fillMaxSize(), Alignment.TopStart
            ) {}
        }
    }
}

@Composable
internal fun ProgressBarGradientView(
    modifier: Modifier,
    strength: Float,
    colors: Int,
    color: Int,
    backgroundColor: Int
) {
    // Resources are resolved without a theme; colors becomes the top of the gradient and color the
    // bottom.
    val context = LocalContext.current
    ProgressBarCompose(
        modifier,
        strength,
        listOf(Color(context.resources.getColor(colors, null)), Color(context.resources.getColor(color, null))),
        backgroundColor
    )
}

@Composable
internal fun ProgressBarCompose(
    modifier: Modifier,
    strength: Float,
    colorRes: List<Color>,
    colorResId: Int
) {
    val context = LocalContext.current
    Canvas(modifier) {
        val cornerRadius = 100.dp.toPx()
        // Drawn first at full canvas size so the fill painted next sits on top of it.
        drawRoundRect(
            color = Color(context.resources.getColor(colorResId, null)),
            cornerRadius = CornerRadius(cornerRadius)
        )
        // strength is not coerced here, so a 300px canvas with strength 0.4 gets a 120px fill, and
        // values above 1 extend beyond the background.
        drawRoundRect(
            Brush.verticalGradient(colorRes),
            size = Size(size.width * strength, size.height),
            cornerRadius = CornerRadius(cornerRadius)
        )
    }
}
