package com.solbetix.achievements.handlers.notifiers;

/**
 * Thrown when a count reaches no achievement.
 */
public class NoIdAchievementFoundException extends Exception {
}
