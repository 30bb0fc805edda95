/*
 * Holds a color as red, green and blue channels plus an opacity fraction. getHex turns it into an
 * uppercase hex string, "#RRGGBB" when fully opaque and "#AARRGGBB" otherwise. Each channel is
 * split into two base-16 digits by the same letter mapping.
 */
package com.learn.base.entity;

/**
 * 颜色class
 */
public class EntityColor {

    private int r;//红色的值
    private int g;//绿色的值
    private int b;//蓝色的值
    /**
     * This is a fraction from 0 to 1, since getHex scales it by 255.
     */
    private float a;//透明度的值

    private int getR() {
        return r;
    }

    private int getG() {
        return g;
    }

    private int getB() {
        return b;
    }

    private float getA() {
        return a;
    }

    /**
     * The string is built from the channel pairs in the order red, green, blue, with the alpha
     * prefix placed in front.
     */
    public String getHex() {
        String H = "";
        String RR = "";
        String GG = "";
        String BB = "";
        String RR1 = "";
        String GG1 = "";
        String BB1 = "";
        int r = this.r;
        // Each channel is expected in 0..255 so that both digits fall in 0..15. For example, r =
        // 200 gives 12 and 8, which become "C" and "8", so the pair is "C8".
        int R = r / 16;
        int R1 = r % 16;

        if (R == 10) {
            RR = "A";
        } else if (R == 11) {
            RR = "B";
        } else if (R == 12) {
            RR = "C";
        } else if (R == 13) {
            RR = "D";
        } else if (R == 14) {
            RR = "E";
        } else if (R == 15) {
            RR = "F";
        } else {
            // Digits 0 to 9 are written as their decimal string, so r = 9 gives "0" then "9", and
            // the pair is "09".
            RR = String.valueOf(R);
        }

        if (R1 == 10) {
            RR1 = "A";
        } else if (R1 == 11) {
            RR1 = "B";
        } else if (R1 == 12) {
            RR1 = "C";
        } else if (R1 == 13) {
            RR1 = "D";
        } else if (R1 == 14) {
            RR1 = "E";
        } else if (R1 == 15) {
            RR1 = "F";
        } else {
            RR1 = String.valueOf(R1);
        }

        RR = RR + RR1;

        int g = this.g;
        // The green channel goes through the same two-digit conversion, for example g = 255 gives
        // "FF".
        int G = g / 16;
        int G1 = g % 16;
        if (G == 10) {
            GG = "A";
        } else if (G == 11) {
            GG = "B";
        } else if (G == 12) {
            GG = "C";
        } else if (G == 13) {
            GG = "D";
        } else if (G == 14) {
            GG = "E";
        } else if (G == 15) {
            GG = "F";
        } else {
            GG = String.valueOf(G);
        }

        if (G1 == 10) {
            GG1 = "A";
        } else if (G1 == 11) {
            GG1 = "B";
        } else if (G1 == 12) {
            GG1 = "C";
        } else if (G1 == 13) {
            GG1 = "D";
        } else if (G1 == 14) {
            GG1 = "E";
        } else if (G1 == 15) {
            GG1 = "F";
        } else {
            GG1 = String.valueOf(G1);
        }

        GG = GG + GG1;

        int b = this.b;
        // The blue channel goes through the same two-digit conversion, for example b = 16 gives
        // "10".
        int B = b / 16;
        int B1 = b % 16;
        if (B == 10) {
            BB = "A";
        } else if (B == 11) {
            BB = "B";
        } else if (B == 12) {
            BB = "C";
        } else if (B == 13) {
            BB = "D";
        } else if (B == 14) {
            BB = "E";
        } else if (B == 15) {
            BB = "F";
        } else {
            BB = String.valueOf(B);
        }

        if (B1 == 10) {
            BB1 = "A";
        } else if (B1 == 11) {
            BB1 = "B";
        } else if (B1 == 12) {
            BB1 = "C";
        } else if (B1 == 13) {
            BB1 = "D";
        } else if (B1 == 14) {
            BB1 = "E";
        } else if (B1 == 15) {
            BB1 = "F";
        } else {
            BB1 = String.valueOf(B1);
        }

        BB = BB + BB1;


        // The alpha prefix is the opacity scaled to 0..255 and written as a two-digit hex byte. For
        // example, a = 0.5 gives "#80..." and a = 0.05 gives "#0D...". Only a value that rounds
        // to exactly 255 drops the prefix.
        int tomeone = Math.round(a * 255);

        // With a = 1, the scaled value is 255, so red 255, green 0 and blue 16 give "#FF0010".
        if (tomeone == 255) {
            H = "#" + RR + GG + BB;
        } else if (tomeone < 16) {
            H = "#0" + Integer.toHexString(tomeone).toUpperCase() + RR + GG + BB;
        } else {
            H = "#" + Integer.toHexString(tomeone).toUpperCase() + RR + GG + BB;
        }
        return H;
    }
}
