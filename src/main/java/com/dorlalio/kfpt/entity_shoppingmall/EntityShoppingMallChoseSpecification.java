package com.dorlalio.kfpt.entity_shoppingmall;

/**
 * The specification picked for a goods (up to three option names), the product id and unit price the server gave for it.
 */
public class EntityShoppingMallChoseSpecification {
    private String firstName;
    private String secondName;
    private String thirdName;
    private String producetId;
    private String price;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getProducetId() {
        return producetId;
    }

    public void setProducetId(String producetId) {
        this.producetId = producetId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
