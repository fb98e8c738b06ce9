/*
 * Stores a postal address with coordinates as a Realm object: an id, five text parts (address,
 * city, region, postal code, country), and latitude and longitude as doubles. Getters read through
 * the short accessors declared for q1_2, such as r0 for the city and K0 for the longitude, so a
 * subclass that overrides those accessors decides what the getters return. Setters write the
 * fields directly, and assign methods forward to the setters. Coordinates are stored without range
 * checks, and unset doubles read as 0.0.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.q1_2;

public class Location2 extends RealmObject implements q1_2 {
    public long id;
    public String address;
    public String city;
    public String region;
    public String postalCode;
    public String country;
    public double latitude;
    public double longitude;

    /**
     * When Realm builds its proxy subclass for a managed row, the object context is injected
     * during construction; instances made with new are not proxies and remain unmanaged.
     */
    public Location2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public String r0() {
        return city;
    }

    @Override
    public String g() {
        return address;
    }

    @Override
    public String g0() {
        return region;
    }

    /**
     * K0 returns the longitude and N, just below, returns the latitude, so mixing up the two short
     * names swaps the coordinates.
     */
    @Override
    public double K0() {
        return longitude;
    }

    @Override
    public double N() {
        return latitude;
    }

    @Override
    public String V() {
        return postalCode;
    }

    @Override
    public String R0() {
        return country;
    }

    // GETTERS AND SETTERS
    public String getCity() {
        return r0();
    }

    public String getAddress() {
        return g();
    }

    public String getPostalCode() {
        return V();
    }

    public long getId() {
        return a();
    }

    public double getLatitude() {
        return N();
    }

    public double getLongitude() {
        return K0();
    }

    public String getRegion() {
        return g0();
    }

    public String getCountry() {
        return R0();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void assignLongitude(double longitude) {
        setLongitude(longitude);
    }

    public void assignLatitude(double latitude) {
        setLatitude(latitude);
    }

    public void assignRegion(String region) {
        setRegion(region);
    }

    public void assignCity(String city) {
        setCity(city);
    }

    public void assignPostalCode(String postalCode) {
        setPostalCode(postalCode);
    }

    public void assignId(long id) {
        setId(id);
    }

    public void assignCountry(String country) {
        setCountry(country);
    }

    public void assignAddress(String address) {
        setAddress(address);
    }
}
