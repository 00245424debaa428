package com.galvibex.android.app.model

/**
 * A game with a score in it (a user's high score, or 0 where only the game is listed).
 */
class GameHighScore(var game: NewGame, var score: Int)
