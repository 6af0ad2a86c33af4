/*
 * Data record for one city; nothing here computes with it. Amounts are whole yuan and rates are
 * doubles. Each person rate has a company counterpart, except injury and maternity, which only the
 * company pays. Being Serializable, a whole model can travel in an Intent extra or a Bundle.
 */
package com.vr9.cv62.tvl.bean;

import java.io.Serializable;

/**
 * A city's tax threshold, social-insurance and housing-fund bases (yuan per month), and the
 * contribution rates paid by the person and by the company.
 */
public class CityModel implements Serializable {
    public String name;
    public String chineseName;
    public int taxThreshold;
    /**
     * Upper bound of the social-insurance base; the lower bounds follow.
     */
    public int socialBaseUpper;
    // Beijing has a lower floor for pension and unemployment than for the other insurances.
    public int pensionBaseLower;
    public int socialBaseLower;
    /**
     * The housing-fund base is kept apart from the social bases, so the two can differ per city.
     */
    public int housingFundBase;
    // An amount in yuan whose use the data does not show.
    public int otherAmount;

    /**
     * Person-side rates; each one has a company counterpart below with the same meaning.
     */
    public double pensionRate;
    public double medicalRate;
    // Fixed yuan per month added to medical insurance, e.g. Beijing's 3 yuan.
    public double medicalFixed;
    public double unemploymentRate;
    public double housingFundRate;

    public double companyPensionRate;
    public double companyMedicalRate;
    public double companyMedicalFixed;
    public double companyUnemploymentRate;
    /**
     * Injury and maternity appear only on the company side.
     */
    public double companyInjuryRate;
    public double companyMaternityRate;
    public double companyHousingFundRate;

    /**
     * Takes every value in field order; pensionBaseLower is the fifth argument, before
     * socialBaseLower.
     */
    public CityModel(String name, String chineseName, int taxThreshold, int socialBaseUpper,
                     int pensionBaseLower, int socialBaseLower, int housingFundBase, int otherAmount,
                     double pensionRate, double medicalRate, double medicalFixed,
                     double unemploymentRate, double housingFundRate,
                     double companyPensionRate, double companyMedicalRate, double companyMedicalFixed,
                     double companyUnemploymentRate, double companyInjuryRate,
                     double companyMaternityRate, double companyHousingFundRate) {
        this.name = name;
        this.chineseName = chineseName;
        this.taxThreshold = taxThreshold;
        this.socialBaseUpper = socialBaseUpper;
        this.pensionBaseLower = pensionBaseLower;
        this.socialBaseLower = socialBaseLower;
        this.housingFundBase = housingFundBase;
        this.otherAmount = otherAmount;
        this.pensionRate = pensionRate;
        this.medicalRate = medicalRate;
        this.medicalFixed = medicalFixed;
        this.unemploymentRate = unemploymentRate;
        this.housingFundRate = housingFundRate;
        this.companyPensionRate = companyPensionRate;
        this.companyMedicalRate = companyMedicalRate;
        this.companyMedicalFixed = companyMedicalFixed;
        this.companyUnemploymentRate = companyUnemploymentRate;
        this.companyInjuryRate = companyInjuryRate;
        this.companyMaternityRate = companyMaternityRate;
        this.companyHousingFundRate = companyHousingFundRate;
    }

    // For cities with one lower base for every insurance.
    public CityModel(String name, String chineseName, int taxThreshold, int socialBaseUpper,
                     int socialBaseLower, int housingFundBase, int otherAmount,
                     double pensionRate, double medicalRate, double medicalFixed,
                     double unemploymentRate, double housingFundRate,
                     double companyPensionRate, double companyMedicalRate, double companyMedicalFixed,
                     double companyUnemploymentRate, double companyInjuryRate,
                     double companyMaternityRate, double companyHousingFundRate) {
        // Passes socialBaseLower for both floors, so a lower base of 3000 sets both
        // pensionBaseLower and socialBaseLower to 3000.
        this(name, chineseName, taxThreshold, socialBaseUpper, socialBaseLower, socialBaseLower,
                housingFundBase, otherAmount, pensionRate, medicalRate, medicalFixed,
                unemploymentRate, housingFundRate, companyPensionRate, companyMedicalRate,
                companyMedicalFixed, companyUnemploymentRate, companyInjuryRate,
                companyMaternityRate, companyHousingFundRate);
    }

    @Override
    public String toString() {
        // Anything that prints the object, such as an adapter that calls toString, shows the
        // Chinese name.
        return chineseName;
    }
}
