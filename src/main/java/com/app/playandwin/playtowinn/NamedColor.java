package com.app.playandwin.playtowinn;

public class NamedColor {
    public int red;
    public int green;

    public int blue;
    public String name;

    /**
     * Note the argument order: name comes first, then red, green and blue.
     */
    public NamedColor(String name, int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.name = name;
    }


}
