/*
 * Fires two short bursts of confetti from opposite sides of a KonfettiView in one of three colour
 * themes. Each helper builds a ParticleSystem on the view, sets its colours, angle range, speed,
 * lifetime, shapes, sizes and origin, and starts it with streamFor, then builds the right-hand
 * system the same way. Origins are computed from the view's x, y, width and height at call time,
 * so the view should already be laid out; before layout width and height are zero and both origins
 * collapse toward its top edge.
 */
package com.galvibex.android.app.helper

import android.content.Context
import androidx.core.content.ContextCompat
import com.galvibex.android.app.R
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

// API Konfetti
class KonfettiHelper {

    /**
     * The three helpers differ only in their colour list. Each builds a left and a right
     * ParticleSystem on the same KonfettiView, configured identically apart from the pair passed
     * to setDirection and the point passed to setPosition.
     */
    companion object {

        /**
         * Purple theme with four colours, each resolved through the given context; each particle
         * takes its colour from this list.
         */
        fun purpleKonfetti(context: Context, viewKonfetti: KonfettiView) {
            val leftEmitterSystem = ParticleSystem(viewKonfetti)
            leftEmitterSystem.addColors(
                    ContextCompat.getColor(context, R.color.light_purple),
                    ContextCompat.getColor(context, R.color.gamee_purple),
                    ContextCompat.getColor(context, R.color.gamee_purple_new),
                    ContextCompat.getColor(context, R.color.sky_purple)
            )
            // Angles are in degrees in screen space, where y grows downward, so 280 to 330 sends
            // particles up and to the right, inward from an origin left of the view.
            leftEmitterSystem.setDirection(280.0, 330.0)
            // Speed is chosen between 0 and 10 per particle, so some particles barely leave the
            // origin while others travel far.
            leftEmitterSystem.setSpeed(0f, 10f)
            leftEmitterSystem.setFadeOutEnabled(true)
            // Each particle lives 3500 ms, and with fade-out enabled it fades before it is removed
            // rather than vanishing at once.
            leftEmitterSystem.setTimeToLive(3500L)
            leftEmitterSystem.addShapes(Shape.Square, Shape.Circle)
            // Mixed sizes together with two shapes give the burst varied pieces; the same three
            // sizes are used by every emitter here.
            leftEmitterSystem.addSizes(Size(12), Size(8), Size(14))
            // The origin is 400 px left of the view's x and a quarter of its height below y;
            // height / 4 is integer division, so a view at (0, 0) with height 1920 gives (-400,
            // 480).
            leftEmitterSystem.setPosition((viewKonfetti.x - 400f), (viewKonfetti.y + viewKonfetti.height / 4))
            // The arguments are particles per second and emitting time in ms, so 200 per second
            // for 10 ms releases roughly two particles per emitter.
            leftEmitterSystem.streamFor(200, 10L)
            val rightEmitterSystem = ParticleSystem(viewKonfetti)
            rightEmitterSystem.addColors(
                    ContextCompat.getColor(context, R.color.light_purple),
                    ContextCompat.getColor(context, R.color.gamee_purple),
                    ContextCompat.getColor(context, R.color.gamee_purple_new),
                    ContextCompat.getColor(context, R.color.sky_purple)
            )
            // These angles mirror the left range across the vertical, each being 540 minus a left
            // angle: 540 − 330 = 210 and 540 − 280 = 260, so particles go up and to the left.
            rightEmitterSystem.setDirection(210.0, 260.0)
            rightEmitterSystem.setSpeed(0f, 10f)
            rightEmitterSystem.setFadeOutEnabled(true)
            rightEmitterSystem.setTimeToLive(3500L)
            rightEmitterSystem.addShapes(Shape.Square, Shape.Circle)
            rightEmitterSystem.addSizes(Size(12), Size(8), Size(14))
            // The origin is 400 px beyond the view's right edge; a view at (0, 0) sized 1080 ×
            // 1920 puts it at (1480, 480), mirroring the left one.
            rightEmitterSystem.setPosition((viewKonfetti.x + viewKonfetti.width + 400f), (viewKonfetti.y + viewKonfetti.height / 4))
            rightEmitterSystem.streamFor(200, 10L)
        }

        /**
         * Yellow theme with only three colours; the geometry and timing match purpleKonfetti.
         */
        fun yellowKonfetti(context: Context, viewKonfetti: KonfettiView) {
            val leftEmitterSystem = ParticleSystem(viewKonfetti)
            leftEmitterSystem.addColors(
                    ContextCompat.getColor(context, R.color.munsell),
                    ContextCompat.getColor(context, R.color.gamee_gold),
                    ContextCompat.getColor(context, R.color.lemon)
            )
            // Angle, speed, lifetime, sizes and offsets are repeated in all three helpers, so
            // changing one burst's shape means editing each copy to keep the themes looking alike.
            leftEmitterSystem.setDirection(280.0, 330.0)
            leftEmitterSystem.setSpeed(0f, 10f)
            leftEmitterSystem.setFadeOutEnabled(true)
            leftEmitterSystem.setTimeToLive(3500L)
            leftEmitterSystem.addShapes(Shape.Square, Shape.Circle)
            leftEmitterSystem.addSizes(Size(12), Size(8), Size(14))
            leftEmitterSystem.setPosition((viewKonfetti.x - 400f), (viewKonfetti.y + viewKonfetti.height / 4))
            leftEmitterSystem.streamFor(200, 10L)
            val rightEmitterSystem = ParticleSystem(viewKonfetti)
            rightEmitterSystem.addColors(
                    ContextCompat.getColor(context, R.color.munsell),
                    ContextCompat.getColor(context, R.color.gamee_gold),
                    ContextCompat.getColor(context, R.color.lemon)
            )
            rightEmitterSystem.setDirection(210.0, 260.0)
            rightEmitterSystem.setSpeed(0f, 10f)
            rightEmitterSystem.setFadeOutEnabled(true)
            rightEmitterSystem.setTimeToLive(3500L)
            rightEmitterSystem.addShapes(Shape.Square, Shape.Circle)
            rightEmitterSystem.addSizes(Size(12), Size(8), Size(14))
            rightEmitterSystem.setPosition((viewKonfetti.x + viewKonfetti.width + 400f), (viewKonfetti.y + viewKonfetti.height / 4))
            rightEmitterSystem.streamFor(200, 10L)
        }

        /**
         * Green theme with four colours and the same two-emitter layout as the other themes.
         */
        fun greenKonfetti(context: Context, viewKonfetti: KonfettiView) {
            val leftEmitterSystem = ParticleSystem(viewKonfetti)
            leftEmitterSystem.addColors(
                    ContextCompat.getColor(context, R.color.gameee_mint),
                    ContextCompat.getColor(context, R.color.spanish_viridian),
                    ContextCompat.getColor(context, R.color.caribbean_green),
                    ContextCompat.getColor(context, R.color.sea_mint)
            )
            leftEmitterSystem.setDirection(280.0, 330.0)
            leftEmitterSystem.setSpeed(0f, 10f)
            leftEmitterSystem.setFadeOutEnabled(true)
            leftEmitterSystem.setTimeToLive(3500L)
            leftEmitterSystem.addShapes(Shape.Square, Shape.Circle)
            leftEmitterSystem.addSizes(Size(12), Size(8), Size(14))
            leftEmitterSystem.setPosition((viewKonfetti.x - 400f), (viewKonfetti.y + viewKonfetti.height / 4))
            leftEmitterSystem.streamFor(200, 10L)
            val rightEmitterSystem = ParticleSystem(viewKonfetti)
            rightEmitterSystem.addColors(
                    ContextCompat.getColor(context, R.color.gameee_mint),
                    ContextCompat.getColor(context, R.color.spanish_viridian),
                    ContextCompat.getColor(context, R.color.caribbean_green),
                    ContextCompat.getColor(context, R.color.sea_mint)
            )
            rightEmitterSystem.setDirection(210.0, 260.0)
            rightEmitterSystem.setSpeed(0f, 10f)
            rightEmitterSystem.setFadeOutEnabled(true)
            rightEmitterSystem.setTimeToLive(3500L)
            rightEmitterSystem.addShapes(Shape.Square, Shape.Circle)
            rightEmitterSystem.addSizes(Size(12), Size(8), Size(14))
            rightEmitterSystem.setPosition((viewKonfetti.x + viewKonfetti.width + 400f), (viewKonfetti.y + viewKonfetti.height / 4))
            // Both systems start streaming during this call, and nothing is returned, so callers
            // cannot stop the bursts early through this helper.
            rightEmitterSystem.streamFor(200, 10L)
        }
    }

}
