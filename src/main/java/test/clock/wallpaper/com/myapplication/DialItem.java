/*
 * Holds one int value for a dial entry in a public mutable field.
 */
package test.clock.wallpaper.com.myapplication;

public class DialItem {

    public int  value;

    public DialItem(int value) {

        this.value = value;
    }
}
