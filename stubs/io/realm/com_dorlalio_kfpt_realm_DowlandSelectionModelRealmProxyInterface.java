// Stand-in for the interface the Realm annotation processor generates for com.dorlalio.kfpt.realm.DowlandSelectionModel:
// one realmGet$/realmSet$ pair per stored field.
package io.realm;

public interface com_dorlalio_kfpt_realm_DowlandSelectionModelRealmProxyInterface {

    RealmList realmGet$courselist();
    void realmSet$courselist(RealmList courselist);
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$imgurl();
    void realmSet$imgurl(String imgurl);
    String realmGet$sectionid();
    void realmSet$sectionid(String sectionid);
    int realmGet$sort();
    void realmSet$sort(int sort);
    String realmGet$title();
    void realmSet$title(String title);
}
