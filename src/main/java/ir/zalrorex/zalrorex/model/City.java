/*
 * Holds one city name, as used for the spinner's CityAdapter items.
 */
package ir.zalrorex.zalrorex.model;

public class City {

    private String name;

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
