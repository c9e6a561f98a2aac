/*
 * Holds one int value for a skin entry in a public mutable field.
 */
package test.clock.wallpaper.com.myapplication;

public class SkinItem {

    public int  value;

    public SkinItem(int value) {

        this.value = value;
    }
}
