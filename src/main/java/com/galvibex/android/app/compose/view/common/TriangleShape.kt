/*
 * Builds a triangular outline sized to whatever bounds Compose passes, usable wherever a Shape is
 * taken. The path starts at one vertex and draws two sides, and close() adds the third. The layout
 * direction and density are ignored, so LEFT and RIGHT do not flip in right-to-left layouts.
 */
package com.galvibex.android.app.compose.view.common

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A triangle filling its bounds, its tip at the middle of the side the direction names.
 */
class TriangleShape(private val direction: TriangleDirection) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        // For a 40 by 20 box, UP gives (20,0), (40,20), (0,20), which puts the tip halfway along
        // the top edge and the base along the bottom. DOWN mirrors that vertically.
        when (direction) {
            TriangleDirection.UP -> {
                path.moveTo(size.width / 2f, 0f)
                path.lineTo(size.width, size.height)
                path.lineTo(0f, size.height)
            }
            TriangleDirection.DOWN -> {
                path.moveTo(0f, 0f)
                path.lineTo(size.width, 0f)
                path.lineTo(size.width / 2f, size.height)
            }
            TriangleDirection.LEFT -> {
                path.moveTo(0f, size.height / 2f)
                path.lineTo(size.width, 0f)
                path.lineTo(size.width, size.height)
            }
            TriangleDirection.RIGHT -> {
                path.moveTo(0f, 0f)
                path.lineTo(size.width, size.height / 2f)
                path.lineTo(0f, size.height)
            }
        }
        path.close()
        return Outline.Generic(path)
    }
}
