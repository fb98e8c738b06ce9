package app.survey;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.u1_2;

public class Media3 extends RealmObject implements u1_2 {
    public long id;
    public String url;
    public String name;
    public String caption;
    public String mimeType;
    public boolean active;
    public String thumbnail;
    public boolean uploaded;

    /**
     * Only Realm's proxy subclass passes this check and receives its object context; a Media3
     * created with new stays unmanaged.
     */
    public Media3() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public String T0() {
        return url;
    }

    @Override
    public String I() {
        return mimeType;
    }

    @Override
    public String y() {
        return caption;
    }

    @Override
    public String f() {
        return name;
    }

    @Override
    public boolean j0() {
        return active;
    }

    /**
     * m returns uploaded, not active; active comes from j0, so isActive and isUploaded depend on
     * this pairing.
     */
    @Override
    public boolean m() {
        return uploaded;
    }

    @Override
    public String X0() {
        return thumbnail;
    }

    // GETTERS AND SETTERS
    public String getUrl() {
        return T0();
    }

    public String getCaption() {
        return y();
    }

    public long getId() {
        return a();
    }

    public String getName() {
        return f();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * The getters placed after the setters also read through the accessors, not the fields, like
     * the ones above.
     */
    public String getMimeType() {
        return I();
    }

    public boolean isActive() {
        return j0();
    }

    public boolean isUploaded() {
        return m();
    }

    public String getThumbnail() {
        return X0();
    }

    public void assignActive(boolean active) {
        setActive(active);
    }

    public void assignName(String name) {
        setName(name);
    }

    public void assignMimeType(String mimeType) {
        setMimeType(mimeType);
    }

    public void assignThumbnail(String thumbnail) {
        setThumbnail(thumbnail);
    }

    public void assignUrl(String url) {
        setUrl(url);
    }

    public void assignUploaded(boolean uploaded) {
        setUploaded(uploaded);
    }

    public void assignCaption(String caption) {
        setCaption(caption);
    }

    public void assignId(long id) {
        setId(id);
    }
}
