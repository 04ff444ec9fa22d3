/*
 * Realm accessor pairs for a PDF center document: a boxed Long id, owner id, url, name, file and
 * document types, and start, end, created and updated dates stored as text.
 */
package io.realm;

public interface com_pririnia_main_pdfcenter_PdfCenterDataRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    /**
     * The user id is a String here, even though the record id is a Long.
     */
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$fileType();
    public void realmSet$fileType(String value);
    public String realmGet$docType();
    public void realmSet$docType(String value);
    /**
     * All four dates are Strings, so date comparisons depend on the stored text format.
     */
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
