/*
 * Binds CountryAdapter.ViewHolder1's two view fields through ButterKnife: bind finds the flag
 * image and the country-name label by id in the source via the given Finder and casts each to its
 * field type, and unbind sets both fields back to null. Each lookup carries its field name so a
 * missing view can be reported against it.
 */
package com.miladex.cricketkhela.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;

public class CountryAdapter$ViewHolder1$$ViewBinder<T extends CountryAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivCountryFlag, "field 'ivCountryFlag'");
        // castView converts the found view to the type of the field it is assigned to.
        target.ivCountryFlag = finder.castView(view, R.id.ivCountryFlag, "field 'ivCountryFlag'");
        view = finder.findRequiredView(source, R.id.labelCountryName, "field 'labelCountryName'");
        target.labelCountryName = finder.castView(view, R.id.labelCountryName, "field 'labelCountryName'");
    }

    @Override
    public void unbind(T target) {
        target.ivCountryFlag = null;
        target.labelCountryName = null;
    }
}
