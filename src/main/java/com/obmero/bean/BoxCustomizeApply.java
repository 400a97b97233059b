/*
 * Plain data holder for a box customization request. It stores packaging, delivery, scene,
 * per-person budget, expected time and contact name, email and phone, each as a string with no
 * validation or conversion.
 */
package com.obmero.bean;

public class BoxCustomizeApply {

    /**
     * Starts null, like every field here, since none has an initializer.
     */
    private String exclusivePackaging;
    private String deliveryMethod;
    private String sceneMatching;
    /**
     * Budget and time are kept as text, so any numeric or date handling must parse them first.
     */
    private String perCapitaBudget;
    private String expectedTime;
    private String contactsName;
    private String contactsEmail;
    /**
     * Contact fields accept any string, including null or empty.
     */
    private String contactsPhone;

    public String getExclusivePackaging() {
        return exclusivePackaging;
    }

    public void setExclusivePackaging(String exclusivePackaging) {
        this.exclusivePackaging = exclusivePackaging;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getSceneMatching() {
        return sceneMatching;
    }

    public void setSceneMatching(String sceneMatching) {
        this.sceneMatching = sceneMatching;
    }

    public String getPerCapitaBudget() {
        return perCapitaBudget;
    }

    public void setPerCapitaBudget(String perCapitaBudget) {
        this.perCapitaBudget = perCapitaBudget;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsEmail() {
        return contactsEmail;
    }

    public void setContactsEmail(String contactsEmail) {
        this.contactsEmail = contactsEmail;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    /**
     * Lists every field in single quotes, and unset fields print as 'null'. With only contactsName
     * set to "A", the output contains contactsName='A' and exclusivePackaging='null'.
     */
    @Override
    public String toString() {
        return "BoxCustomizeApply{" +
                "exclusivePackaging='" + exclusivePackaging + '\'' +
                ", deliveryMethod='" + deliveryMethod + '\'' +
                ", sceneMatching='" + sceneMatching + '\'' +
                ", perCapitaBudget='" + perCapitaBudget + '\'' +
                ", expectedTime='" + expectedTime + '\'' +
                ", contactsName='" + contactsName + '\'' +
                ", contactsEmail='" + contactsEmail + '\'' +
                ", contactsPhone='" + contactsPhone + '\'' +
                '}';
    }
}
