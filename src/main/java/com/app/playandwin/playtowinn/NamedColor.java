package com.app.playandwin.playtowinn;

public class NamedColor {
    public int points;
    public int bonus;

    public int penalty;
    public String label;

    /**
     * Note the argument order: label comes first, then points, bonus and penalty.
     */
    public NamedColor(String label, int points, int bonus, int penalty) {
        this.points = points;
        this.bonus = bonus;
        this.penalty = penalty;
        this.label = label;
    }


}
